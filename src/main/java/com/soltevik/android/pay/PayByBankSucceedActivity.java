/*
 * Shows a static bank-transfer screen with a title-bar back icon and a check area, and each of its
 * actions just closes it. initView looks up the views by hand and registers the activity as their
 * click listener. The back icon, the check area and the system back key all finish the activity
 * without setting a result.
 */
package com.soltevik.android.pay;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.TextViewForPingFangNoOmit;

public class PayByBankSucceedActivity extends BaseActivity {
    /**
     * 决定左上角的图标是否显示。如果不显示则为ImageView.GONE
     */
    public ImageView header_iv_back;
    /**
     * 决定标题
     */
    public TextViewForPingFang header_tv_title;
    public RelativeLayout activity_pay_succeed_check;
    public TextViewForPingFangNoOmit activity_pay_succeed_content_3;
    public TextViewForPingFangNoOmit activity_pay_succeed_tips2;
    public TextViewForPingFangNoOmit activity_pay_succeed_content_1;
    public TextViewForPingFangNoOmit activity_pay_succeed_content_2;
    public static final String CONTENT1 = "请在24小时内向以下账户汇款:/n收到汇款后我们会及时与您取得联系";
    public static final String CONTENT2 = "中国工商银行股份有限公司/n北京新中街支行";

    @Override
    public void setContentLayout() {

        setContentView(R.layout.activity_pay_succeed_by_bank);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        activity_pay_succeed_tips2 = findViewById(R.id.activity_pay_succeed_tips2);
        activity_pay_succeed_content_3 = findViewById(R.id.activity_pay_succeed_content_3);
        header_iv_back = findViewById(R.id.header_iv_back);
        header_tv_title = findViewById(R.id.header_tv_title);
        activity_pay_succeed_check = findViewById(R.id.activity_pay_succeed_check);

        //  以下是标题栏的控件,如果没有可以不写
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setText("转账汇款");
        //  添加监听器
        header_iv_back.setOnClickListener(this);
        activity_pay_succeed_check.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {
        Intent intent = new Intent();
        // Either id closes the screen the same way. No result is set, so a caller waiting for one
        // gets the default canceled result.
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_pay_succeed_check:
                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        finish();
    }
}
