/*
 * Shows one of two fragments inside a titled container, chosen by the "type" string extra. The
 * extra is read before views exist. initView looks up the header and container and prepares one
 * transaction and both fragment instances. dealLogicAfterInitView then adds the matching fragment
 * and commits. That order matters because the transaction is only created in initView. Back
 * finishes the activity.
 */
package com.soltevik.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.fragment.find.DanaFragment;
import com.soltevik.android.ui.fragment.find.SpecialFragment;

/***
 * fragment 按需加载，
 */
public class FragmentBaseActivity extends BaseActivity {


    public ImageView header_iv_back;
    public TextView header_tv_title;
    public String type;

    FragmentTransaction fragmentTransaction;
    DanaFragment danaFragment;
    SpecialFragment specialFragment;
    FragmentManager supportFragmentManager;
    public FrameLayout activity_fragment_base_content;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_fragment_base);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // getExtras() is dereferenced directly, so the Intent must carry extras. A missing "type"
        // key leaves type null, which dealLogicAfterInitView handles.
        type = getIntent().getExtras().getString("type");
    }

    @Override
    public void initView() {
        header_iv_back = findViewById(R.id.header_iv_back);
        header_tv_title = findViewById(R.id.header_tv_title);
        activity_fragment_base_content = findViewById(R.id.activity_fragment_base_content);

        header_iv_back.setOnClickListener(this);
        header_iv_back.setVisibility(View.VISIBLE);

        supportFragmentManager = getSupportFragmentManager();
        // One transaction is shared, and at most one branch below commits it.
        fragmentTransaction = supportFragmentManager.beginTransaction();
        danaFragment = new DanaFragment();
        specialFragment = new SpecialFragment();
    }

    @Override
    public void dealLogicAfterInitView() {
        if (type != null) {
            // Matching ignores case, so "DANA" or "Zhuanti" select the same fragments. Any other
            // value, or null, shows an error toast and adds nothing.
            if (type.equalsIgnoreCase("dana")) {
                header_tv_title.setText("艺网大拿");
                fragmentTransaction.add(R.id.activity_fragment_base_content, danaFragment);
                fragmentTransaction.commit();
            } else if (type.equalsIgnoreCase("zhuanti")) {
                header_tv_title.setText("专题");
                fragmentTransaction.add(R.id.activity_fragment_base_content, specialFragment);
                fragmentTransaction.commit();
            } else {
                showToast("加载错误");
            }
        } else {
            showToast("加载错误");
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
        }
    }

}
