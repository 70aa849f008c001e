/*
 * Holds the app-wide login state as one lazily created instance and forwards each user action to a
 * state object: LoginStateImpl when a user model is known, LogoutStateImpl otherwise. On
 * construction it registers with the user repository so every later user update swaps the state,
 * then seeds it from the locally stored user. Callers reach it through getInstance; login, logout
 * and setUserState replace the state directly, and isLogin reads it back by type.
 */
package com.soltevik.android.libs.user;

import android.app.Activity;

import com.soltevik.android.api.entity.cart.NewShopCartBean;
import com.soltevik.android.api.presenter.detail.comment.DetailPresenter;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.data.prefs.LoginLocalDataSource;
import com.soltevik.android.core.feature.user.model.UserModel;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.fragment.DetailFragment2;

import java.util.ArrayList;
import java.util.List;

public class LoginContext {

  private static final String TAG = "LoginContext";
  private UserState mUserState = new LogoutStateImpl();
  private LoginLocalDataSource localDatSource;
  private AuthTokenLocalDataSource authTokenLocalDataSource;
  private UserModel userModel;

  /**
   * Runs once, when Holder is first initialized. The listener is registered before the stored user
   * is read, so repository updates from then on also go through updateUser.
   */
  private LoginContext() {
    localDatSource = SoftApplication.coreComponent().provideLocalUser();
    authTokenLocalDataSource = SoftApplication.coreComponent().provideAuthToken();
    final LoginContext context = LoginContext.this;
    SoftApplication.coreComponent().provideUserRepository().setUserUpdateListener(model -> {
      context.updateUser(model);
    });
    updateUser(localDatSource.getUser());
  }

  /**
   * The holder's class initialization is deferred until getInstance first touches it, and the JVM
   * runs it once even across threads.
   */
  private static class Holder {
    private static final LoginContext sLoginContext = new LoginContext();
  }

  /**
   * A null model means logged out. Each call builds a new state object, so observers attached to
   * the previous one are dropped.
   */
  private void updateUser(UserModel newAccountModel) {
    userModel = newAccountModel;
    if (newAccountModel != null) {
      mUserState = new LoginStateImpl();
    } else {
      mUserState = new LogoutStateImpl();
    }
  }

  public static LoginContext getInstance() {
    return Holder.sLoginContext;
  }

  public boolean isVip(){
    if(userModel == null){
      return false;
    }
    return userModel.isVip();
  }

  public String getUserAgentCode(){
    if(userModel == null){
      return "";
    }
    return userModel.getAgentCode();
  }

  public void setUserState(UserState userState) {
    mUserState = userState;
  }

  /**
   * Switches state without setting the user model, so isVip stays false and getUserAgentCode stays
   * empty until the repository sends a user.
   */
  public void login() {
    mUserState = new LoginStateImpl();
  }

  /**
   * Clears both local stores as well as the cached model, then drops to the logged-out state along
   * with any attached observers.
   */
  public void logout() {
    localDatSource.logout();
    authTokenLocalDataSource.clearData();
    userModel = null;
    mUserState = new LogoutStateImpl();
  }

  /**
   * Checks the state's type, so a custom UserState given to setUserState counts as logged in only
   * if it is a LoginStateImpl or a subclass.
   */
  public boolean isLogin(){
    return mUserState instanceof LoginStateImpl;
  }

  public boolean canShowShopCart(Activity activity) {
    return mUserState.canShowShopCart(activity);
  }

  public void addFavoriteList(Activity activity, DetailPresenter detailPresenterImpl, long artworkId, boolean isCollect) {
    mUserState.addFavoriteList(activity, detailPresenterImpl, artworkId, isCollect);
  }

  public void addToShopCart(DetailFragment2 fragment, DetailResponse detailResponse, ArrayList<HuaKuangBodyBean> data, long knifeFrameId, Boolean isBuyAnyway) {
    mUserState.addToShopCart(fragment, detailResponse, data, knifeFrameId, isBuyAnyway);
  }

  public void startShopCartActivity(Activity activity) {
    mUserState.startShopCartActivity(activity);
  }

  public void startToDiscussActivity(Activity activity, int artworkId, int commentnumber) {
    mUserState.startToDiscussActivity(activity, artworkId, commentnumber);
  }

  public void buyVip(Activity activity){
    mUserState.buyVip(activity);
  }

  public void buyArtwork(DetailFragment2 fragment, DetailResponse detailResponse, ArrayList<HuaKuangBodyBean> huaKuangBodyBeans,
                         List<NewShopCartBean.BodyBean.ADsBean>data,long knifeFrameId, long frameId, String action, boolean isBuyAnyway){
    mUserState.buyArtwork(fragment,detailResponse, huaKuangBodyBeans,data, knifeFrameId,frameId,action, isBuyAnyway);
  }

  public void settings(Activity activity) {
    mUserState.settings(activity);
  }

  public void setMessageUnread(boolean unread) {
    mUserState.setMessageUnread(unread);
  }

  /**
   * Observers live on the current state object: while logged out they are ignored, and any state
   * swap discards them.
   */
  public void attach(UserObserver observer) {
    mUserState.attach(observer);
  }

  public void detach(UserObserver observer) {
    mUserState.detach(observer);
  }

}
