/*
 * Hosts the shopping cart screen as one fragment in a container and reports page start and end to
 * a tracker on every resume and pause. Before creating the fragment it looks one up by its class
 * simple name. A recreated activity therefore reuses the fragment the manager restored instead of
 * adding a second copy. onResume depends on dealLogicBeforeInitView having already set the
 * fragment.
 */
package com.soltevik.android.ui.activity.shop_cart;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.fragment.ShopCartFragment;

@Route(path = "/soltevik/shopcart")
public class NewShopCartActivity extends BaseActivity {

    private ShopCartFragment mFragment;


    /**
     * Starts false and becomes true at the first onPause; no shown code sets it back to false.
     */
    public boolean isFirstShow = false;

    public static void startActivity() {
        ARouter.getInstance().build("/soltevik/shopcart").navigation();
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_new_shop_cart);
    }


    @Override
    public void dealLogicBeforeInitView() {
        mFragment = (ShopCartFragment) getSupportFragmentManager().findFragmentByTag(ShopCartFragment.class.getSimpleName());
        if (mFragment == null) {
            mFragment = new ShopCartFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.shop_cart_container, mFragment, ShopCartFragment.class.getSimpleName()).commit();
        }
    }


    @Override
    public void initView() {
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    protected void onResume() {
        // Runs on every resume, before super.onResume, and assumes mFragment was assigned in
        // dealLogicBeforeInitView.
        mFragment.lazyData(true);
        TrackerProxy.getInstance().onPageStart(this, getString(R.string.page_shop_car));
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFirstShow = true;
        TrackerProxy.getInstance().onPageEnd(this, getString(R.string.page_shop_car));
    }

    @Override
    public void onClickEvent(View v) {

    }


}
