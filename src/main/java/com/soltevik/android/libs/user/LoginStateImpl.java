/*
 * Carries out user actions for a signed-in user: opening the cart, comment, settings and VIP
 * screens, toggling a favorite through the presenter, and deciding for add-to-cart and buy whether
 * to show the frame picker, an edition popup, a sold-out toast, or go ahead. Both purchase flows
 * share one frame check: a frame is asked for when the artwork needs one, or when frame options
 * were supplied and isBuyAnyway is false, and the picker opens while the frame id is not positive.
 * Observers are kept in a list and told of unread-message changes.
 */
package com.soltevik.android.libs.user;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.soltevik.android.api.entity.cart.NewShopCartBean;
import com.soltevik.android.api.presenter.detail.comment.DetailPresenter;
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.fragment.DetailFragment2;
import com.soltevik.android.libs.FrameFragment;
import com.soltevik.android.ui.activity.detail.comment.CommentNewActivity;
import com.soltevik.android.ui.activity.my.settting.SettingActivity;
import com.soltevik.android.ui.activity.order.PreviewOrderActivity;
import com.soltevik.android.ui.activity.shop_cart.NewShopCartActivity;
import com.soltevik.android.ui.activity.vip.PayVipActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginStateImpl implements UserState {

  boolean mMesssageUnread = false;

  public LoginStateImpl() {

  }

  /**
   * Plain list: attaching the same observer twice notifies it twice, and detach removes only one
   * occurrence.
   */
  protected ArrayList<UserObserver> mUserObservers = new ArrayList<>();

  @Override
  public boolean canShowShopCart(Activity activity) {
    return true;
  }

  @Override
  public void addFavoriteList(Activity activity, DetailPresenter detailPresenterImpl, long artworkId, boolean isCollect) {
    // isCollect is the current state, so a collected artwork is un-wanted and an uncollected one
    // wanted; a null presenter makes this a no-op.
    if(detailPresenterImpl!=null){
      if(isCollect){
        detailPresenterImpl.unWant(artworkId);
      }else{
        detailPresenterImpl.want(artworkId);
      }
    }
  }

  @Override
  public void addToShopCart(DetailFragment2 fragment, DetailResponse detailResponse, ArrayList<HuaKuangBodyBean> data, long knifeFrameId, Boolean isBuyAnyway) {

    // Example: no frame needed, two frame options, isBuyAnyway false and knifeFrameId 0 opens the
    // picker; with isBuyAnyway true it skips to the edition check and, with no editions and not
    // sold, adds to the cart.
    if (detailResponse.isNeedFrame()) {
      if(knifeFrameId<=0){
        showFrameFragment(fragment, detailResponse);
      } else {
        // Here the sold check runs only when there are no editions; with editions the popup opens
        // regardless.
        if (detailResponse.getEditions() == null || detailResponse.getEditions().size() == 0) {
          if (detailResponse.isIsSold()) {
            fragment.showToast("艺术品已售,请移步类似艺术品");
          } else {
            fragment.setToShopCart();
          }
        } else {
          fragment.showPopWindow(2);
        }
      }
    } else {
      if (data != null && !data.isEmpty() && !isBuyAnyway) {
        if(knifeFrameId<=0){
          showFrameFragment(fragment, detailResponse);
        } else {
          if (detailResponse.getEditions() == null || detailResponse.getEditions().size() == 0) {
            if (detailResponse.isIsSold()) {
              fragment.showToast("艺术品已售,请移步类似艺术品");
            } else {
              fragment.setToShopCart();
            }
          } else {
            fragment.showPopWindow(2);
          }
        }
      } else {
        if (detailResponse.getEditions() == null || detailResponse.getEditions().size() == 0) {
          if (detailResponse.isIsSold()) {
            fragment.showToast("艺术品已售,请移步类似艺术品");
          } else {
            fragment.setToShopCart();
          }
        } else {
          fragment.showPopWindow(2);
        }
      }
    }

  }

  /**
   * Shows the picker in the detail fragment's child fragment manager under the tag
   * "bottomFragment", with the fragment receiving its selection.
   */
  private void showFrameFragment(DetailFragment2 fragment, DetailResponse detailResponse){
    FrameFragment frameFragment = FrameFragment.newInstance(detailResponse.getArtworkId(), detailResponse
                    .getArtworkName(), detailResponse.getImgUrl(),
            detailResponse.getWidth(), detailResponse.getHeight(), -1L,detailResponse.isNeedFrame());
    frameFragment.setListener(fragment);
    frameFragment.show(fragment.getChildFragmentManager
            (), "bottomFragment");
  }

  @Override
  public void startShopCartActivity(Activity activity) {
    // The activity argument is not used; NewShopCartActivity is started through its own static
    // method.
    NewShopCartActivity.startActivity();
  }

  @Override
  public void startToDiscussActivity(Activity activity, int artworkId, int commentnumber) {
    Intent intent = new Intent(activity, CommentNewActivity.class);
    intent.putExtra("id", artworkId);
    intent.putExtra("commentnumber", commentnumber);
    intent.putExtra("TYPE", "openboard");
    activity.startActivity(intent);
  }

  @Override
  public void buyVip(Activity activity) {
    PayVipActivity.startActivity(activity, 0);
  }

  /**
   * LoginContext passes its knifeFrameId, frameId and action into artworkId, editionId and
   * developId. Unlike addToShopCart, the sold check comes first and blocks every path.
   */
  @Override
  public void buyArtwork(DetailFragment2 fragment, DetailResponse detailResponse, ArrayList<HuaKuangBodyBean> data,List<NewShopCartBean.BodyBean.ADsBean> ads,
                         long artworkId, long editionId, String developId, Boolean isBuyAnyway) {
    FragmentActivity activity = fragment.getActivity();
    if (detailResponse.isIsSold()) {
      fragment.showToast("艺术品已售,请移步类似艺术品");
    } else {
      if (detailResponse.isNeedFrame()) {
        if(artworkId<=0){
          showFrameFragment(fragment, detailResponse);
        } else {
          previewOrder(fragment,detailResponse,ads,artworkId,editionId,developId,activity);
        }
      } else {
        if (data != null && !data.isEmpty() && !isBuyAnyway) {
          if(artworkId<=0){
            showFrameFragment(fragment, detailResponse);
          } else {
            previewOrder(fragment,detailResponse,ads,artworkId,editionId,developId,activity);
          }
        } else {
          previewOrder(fragment,detailResponse,ads,artworkId,editionId,developId,activity);
        }
      }
    }
  }

  /**
   * Editions present open popup 1 instead of going to checkout; otherwise one order line is built,
   * using the first ad's activity id or 0 when there are none, and a null developId is sent as an
   * empty string.
   */
  private void previewOrder(DetailFragment2 fragment, DetailResponse detailResponse, List<NewShopCartBean.BodyBean.ADsBean> ads,
                            long artworkId, long editionId, String developId, Activity activity){
    if(detailResponse.getEditions()!=null&&detailResponse.getEditions().size()>0){
      fragment.showPopWindow(1);
    }else{
      List<PreviewOrderPostModel> models = new ArrayList<>();
      int activityId = 0;
      if(ads!=null&&ads.size()>0){
        activityId = ads.get(0).getActivityId();
      }
      models.add(new PreviewOrderPostModel(0L, artworkId,
              editionId, detailResponse.ArtworkId, activityId, detailResponse.getArtFair().booleanValue(), detailResponse.isCollect()));
      PreviewOrderActivity.startPreview(activity,models,developId==null?"":developId);
    }
  }

  @Override
  public void collection(Activity activity) {

  }

  @Override
  public void pay(Activity activity) {

  }

  @Override
  public void settings(Activity activity) {
    Intent intent = new Intent(activity, SettingActivity.class);
    // Request code 101 identifies the settings result in the calling activity's onActivityResult.
    activity.startActivityForResult(intent, 101);
  }

  @Override
  public void setMessageUnread(boolean unread) {
    // Stores the flag and then pushes it, boxed, to every attached observer.
    mMesssageUnread = unread;
    noti(mMesssageUnread);
  }

  @Override
  public void attach(UserObserver o) {
    mUserObservers.add(o);
  }

  @Override
  public void detach(UserObserver o) {
    mUserObservers.remove(o);
  }

  /**
   * Calls observers in attach order on the caller's thread.
   */
  public void noti(Object data) {
    for (int i = 0; i < mUserObservers.size(); i++) {
      mUserObservers.get(i).update(data);
    }
  }
}
