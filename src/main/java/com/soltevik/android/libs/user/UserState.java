/*
 * Contract for the per-login-status behavior LoginContext delegates to; each method is an action
 * whose effect depends on whether a user is signed in.
 */
package com.soltevik.android.libs.user;

import android.app.Activity;

import com.soltevik.android.api.entity.cart.NewShopCartBean;
import com.soltevik.android.api.presenter.detail.comment.DetailPresenter;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.fragment.DetailFragment2;

import java.util.ArrayList;
import java.util.List;

public interface UserState {

  void startShopCartActivity(Activity activity);

  void settings(Activity activity);

  void setMessageUnread(boolean unread);

  /**
   * Observer registration is per state object; an implementation may ignore it.
   */
  void attach(UserObserver o);

  void detach(UserObserver o);

  void pay(Activity activity);

  void collection(Activity activity);

  /**
   * Returns whether the cart may be shown; an implementation may also start a login flow.
   */
  boolean canShowShopCart(Activity activity);
  void addFavoriteList(Activity activity, DetailPresenter detailPresenterImpl, long artworkId, boolean isCollect);
  void addToShopCart(DetailFragment2 fragment, DetailResponse detailResponse, ArrayList<HuaKuangBodyBean> data, long knifeFrameId, Boolean isBuyAnyway);
  void startToDiscussActivity(Activity activity, int artworkId, int commentnumber);
  void buyVip(Activity activity);

  /**
   * The long and String positions receive LoginContext's knifeFrameId, frameId and action.
   */
  void buyArtwork(DetailFragment2 fragment, DetailResponse detailResponse, ArrayList<HuaKuangBodyBean> data,List<NewShopCartBean.BodyBean.ADsBean>ads,
                  long artworkId, long editionId, String developId, Boolean isBuyAnyway);
}
