/*
 * Handles every user action while signed out by sending the user to the welcome screen through the
 * router, so nothing the action asked for is performed. Message flags and observers are ignored,
 * and canShowShopCart reports false after starting the login flow.
 */
package com.soltevik.android.libs.user;

import android.app.Activity;

import com.soltevik.android.api.entity.cart.NewShopCartBean;
import com.soltevik.android.api.presenter.detail.comment.DetailPresenter;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.fragment.DetailFragment2;

import java.util.ArrayList;
import java.util.List;

public class LogoutStateImpl implements UserState {

    @Override
    public void pay(Activity activity ) {
        startToLogin(activity);
    }

    @Override
    public void collection(Activity activity) {
        startToLogin(activity);
    }

    /**
     * Callers get false as well as a login redirect, so merely checking this value starts the
     * welcome screen.
     */
    @Override
    public boolean canShowShopCart(Activity activity) {
        startToLogin(activity);
        return false;
    }

    @Override
    public void addFavoriteList(Activity activity, DetailPresenter detailPresenterImpl, long artworkId, boolean isCollect) {
        startToLogin(activity);
    }

    /**
     * getActivity is only read here; startToLogin does not use the activity it receives.
     */
    @Override
    public void addToShopCart(DetailFragment2 fragment, DetailResponse detailResponse, ArrayList<HuaKuangBodyBean> data, long knifeFrameId, Boolean isBuyAnyway) {
        startToLogin(fragment.getActivity());
    }

    @Override
    public void startShopCartActivity(Activity activity) {
        startToLogin(activity);
    }

    @Override
    public void startToDiscussActivity(Activity activity, int artworkId, int commentnumber) {
        startToLogin(activity);
    }

    @Override
    public void buyVip(Activity activity) {
        startToLogin(activity);
    }

    @Override
    public void buyArtwork(DetailFragment2 fragment, DetailResponse detailResponse, ArrayList<HuaKuangBodyBean> data,List<NewShopCartBean.BodyBean.ADsBean>ads,
                           long artworkId, long editionId, String developId, Boolean isBuyAnyway) {
        startToLogin(fragment.getActivity());
    }

    @Override
    public void settings(Activity activity) {
        startToLogin(activity);
    }

    @Override
    public void setMessageUnread(boolean unread) {

    }

    /**
     * The activity parameter is ignored; the router starts the welcome screen on its own.
     */
    private void startToLogin(Activity activity){
        ARouterManager.Login.startWelcome();
    }

    /**
     * Observers attached while signed out are not stored, so they receive nothing after a later
     * login.
     */
    @Override
    public void attach(UserObserver o) {

    }

    @Override
    public void detach(UserObserver o) {

    }
}
