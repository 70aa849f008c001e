/*
 * Shopping-cart screen contract: cart data arrives together with the page number and page size it
 * belongs to, the empty state gets its own ShopCartEmptyBean list, plus refresh flag, login and
 * reset.
 */
package com.soltevik.android.api.view.shop_cart;

import com.soltevik.android.api.entity.cart.MulShopCartBean;
import com.soltevik.android.api.entity.cart.ShopCartEmptyBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface NewShopCartView extends View {

    void setupData(List<MulShopCartBean> mData, int mPage, int mPageSize);

    void startToLoginActivity();

    void showEmptyView(List<ShopCartEmptyBean> mDataEMP);

    void setRefreshing(boolean on);

    void resetView();

}
