/*
 * Shows a fixed "about us" screen. initView fills the header title and a version line built from
 * the application's version name. It also hands the back arrow and two agreement links to
 * onClickEvent, which either closes the screen or opens the matching page in WebViewActivity.
 */
package com.soltevik.android.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.activity.WebViewActivity;
import com.soltevik.android.view.TextViewForPingFang;

public class AboutUsActivity extends BaseActivity {
    public TextViewForPingFang header_tv_title;
    public ImageView headr_iv_back;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_aboutus);
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void initView() {
        // These lookups search the layout set in setContentLayout, so initView only works after
        // it.
        this.header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        this.headr_iv_back = (ImageView) findViewById(R.id.headr_iv_back);
        this.header_tv_title.setText("关于我们");
        this.headr_iv_back.setVisibility(View.VISIBLE);
        // The activity itself is the listener, so taps reach onClickEvent carrying this view's id;
        // the two links below are wired the same way.
        this.headr_iv_back.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本： v " + SoftApplication.softApplication.getAppVersionName());
        findViewById(R.id.tv_user_protocol).setOnClickListener(this);
        findViewById(R.id.tv_privacy_protocol).setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    public void onClickEvent(View view) {
        // Any id without a case falls to default and is ignored. Both page links pass true as
        // WebViewActivity's third argument, whose meaning is set there.
        switch (view.getId()) {
            case R.id.headr_iv_back:
                finish();
                return;
            case R.id.tv_privacy_protocol:
                WebViewActivity.startActivity(this, "https://www.artapp.example/topic/cms?Url=https%3A%2F%2Fpages.artapp.example%2Fprivacy2020%3Fappview%3D1", true);
                return;
            case R.id.tv_user_protocol:
                WebViewActivity.startActivity(this, "https://pages.artapp.example/agreement?appview=1", true);
                return;
            default:
                return;
        }
    }
}
