/*
 * Hosts a ClassFragment built from the category parameter map and the optional type string carried
 * in the launching Intent. The fragment is created and added before views initialize, so the later
 * lifecycle callbacks can rely on it. onResume asks it to load lazily and starts page tracking,
 * which onPause pairs with page-end tracking. The static starters build the Intent with the extra
 * keys this class reads back.
 */
package com.soltevik.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.ParamsBean;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.fragment.category.ClassFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取艺术品分类,Activtiy
 */
public class ClassActivity extends BaseActivity {

    private ClassFragment fragment;

    public static final String EXTRA_KEY_WORD = "EXTRA_KEY_WORD";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_class);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The cast requires the caller to have stored a HashMap. startClassActivity puts the map
        // as given, so any other Map type would fail here.
        HashMap<String, ParamsBean> mParams = (HashMap<String, ParamsBean>) getIntent().getSerializableExtra(EXTRA_KEY_WORD);
        // When the activity is started through the two-argument starter, EXTRA_TYPE is absent and
        // the fragment receives null.
        fragment = ClassFragment.newInstance(mParams, true,getIntent().getStringExtra(EXTRA_TYPE));

        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public void initView() {

    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment.lazyData(true);
        TrackerProxy.getInstance().onPageStart(this, getString(R.string.page_class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerProxy.getInstance().onPageEnd(this, getString(R.string.page_class));
    }

    /**
     * Stores params under EXTRA_KEY_WORD and type under EXTRA_TYPE, the two keys
     * dealLogicBeforeInitView reads.
     */
    public static void startClassActivity(Activity activity, Map<String, ParamsBean> params, String type) {
        Intent intent = new Intent(activity, ClassActivity.class);
        intent.putExtra(EXTRA_KEY_WORD, (Serializable) params);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    public static void startClassActivity(Activity activity, Map<String, ParamsBean> params) {
        Intent intent = new Intent(activity, ClassActivity.class);
        intent.putExtra(EXTRA_KEY_WORD, (Serializable) params);
        activity.startActivity(intent);
    }
}
