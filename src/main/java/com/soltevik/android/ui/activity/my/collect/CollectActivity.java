/*
 * Shows a wish-list screen whose header has a back button and a right-hand button, and hosts a
 * LovedFragment in collect_container. The ImageView and TextViewForPingFang fields are filled by
 * CollectActivity_ViewBinding. initView shows both header buttons, sets the title and icon, and
 * registers this activity as their click listener. onClick then either finishes the screen or
 * opens NewComposeActivity.
 */
package com.soltevik.android.ui.activity.my.collect;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.fragment.my.collect.LovedFragment;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.wall.newwall.NewComposeActivity;

public class CollectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields must stay non-private because CollectActivity_ViewBinding, in the same package,
     * assigns them directly.
     */
    @BindView(R.id.header_iv_back)
    ImageView header_iv_back;
    @BindView(R.id.header_iv_right)
    ImageView header_iv_right;
    @BindView(R.id.header_tv_title)
    TextViewForPingFang header_tv_title;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_collect);
    }

    @Override
    public void initView() {
        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_right.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        header_iv_right.setOnClickListener(this);
        // Context.getDrawable(int) needs API level 21 or higher.
        header_iv_right.setImageDrawable(getDrawable(R.drawable.soltevik_to_wall));
        header_tv_title.setText("心愿单");
        // A LovedFragment is added only when collect_container does not already hold a restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.collect_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.collect_container, new LovedFragment()).commit();
        }

    }

    /**
     * This receives clicks only from the two header images registered in initView; the base
     * class's onClickEvent hook is left empty here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;

            case R.id.header_iv_right:
                // The compose screen gets the extra "type" set to "collect".
                Intent intent = new Intent(CollectActivity.this, NewComposeActivity.class);
                intent.putExtra("type", "collect");
                startActivity(intent);
                break;
        }


    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void dealLogicAfterInitView() {

    }
}
