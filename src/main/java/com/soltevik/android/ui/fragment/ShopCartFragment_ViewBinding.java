/*
 * Finds the shopping-cart views under a given root and assigns them to ShopCartFragment's fields.
 * onViewClicked receives the tapped view for all five listeners, so it must tell them apart by id.
 * ButterKnife's DebouncingOnClickListener drops further clicks until its reset has run on the main
 * thread. unbind reverses both the field assignments and the listeners.
 */
package com.soltevik.android.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.TextViewForPingFang;

/**
 * Binds twelve views onto ShopCartFragment; five of them also send their clicks to onViewClicked.
 * The clickable views are kept so unbind can detach their listeners.
 */
public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the binding as already released.
   */
  private ShopCartFragment target;

  private View selectAllView;

  private View calView;

  private View removeView;

  private View rightView;

  private View backView;

  /**
   * This is the only constructor, so the caller passes the fragment's root view. It runs on the
   * main thread because it touches views and sets listeners.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped view so the listener can be set on it
    // after castView has checked the view's type.
    View view;
    target.ywShopCartRv = Utils.findRequiredViewAsType(source, R.id.yw_shop_cart_rv, "field 'ywShopCartRv'", RecyclerView.class);
    // findRequiredView throws when the id is missing, and castView then throws if the view is not
    // a CheckBox; each message names the field.
    view = Utils.findRequiredView(source, R.id.yw_shop_cart_select_all_cb, "field 'ywShopCartSelectAllCb' and method 'onViewClicked'");
    target.ywShopCartSelectAllCb = Utils.castView(view, R.id.yw_shop_cart_select_all_cb, "field 'ywShopCartSelectAllCb'", CheckBox.class);
    selectAllView = view;
    // The listener captures the final target parameter, so the view keeps the fragment reachable
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ywShopCartCost = Utils.findRequiredViewAsType(source, R.id.yw_shop_cart_cost, "field 'ywShopCartCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yw_shop_cart_cal_btn, "field 'ywShopCartCalBtn' and method 'onViewClicked'");
    target.ywShopCartCalBtn = Utils.castView(view, R.id.yw_shop_cart_cal_btn, "field 'ywShopCartCalBtn'", Button.class);
    calView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yw_shop_cart_remove_tv, "field 'ywShopCartRemoveTv' and method 'onViewClicked'");
    target.ywShopCartRemoveTv = Utils.castView(view, R.id.yw_shop_cart_remove_tv, "field 'ywShopCartRemoveTv'", TextView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ywShopCartRefresh = Utils.findRequiredViewAsType(source, R.id.yw_shop_cart_refresh, "field 'ywShopCartRefresh'", SwipeRefreshLayout.class);
    target.ywShopCartBottomRl = Utils.findRequiredViewAsType(source, R.id.yw_shop_cart_bottom_rl, "field 'ywShopCartBottomRl'", RelativeLayout.class);
    target.ywShopCartHint = Utils.findRequiredViewAsType(source, R.id.yw_shop_cart_hint, "field 'ywShopCartHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextViewForPingFang.class);
    // The layout id is header_tv_right while the fragment field is mTvRight; the quoted text uses
    // the field name.
    view = Utils.findRequiredView(source, R.id.header_tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.header_tv_right, "field 'mTvRight'", TextViewForPingFang.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yw_shop_cart_top = Utils.findRequiredViewAsType(source, R.id.yw_shop_cart_top, "field 'yw_shop_cart_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // unbind may run once. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve view fields, so the fragment no longer holds views after its view is gone.
    target.ywShopCartRv = null;
    target.ywShopCartSelectAllCb = null;
    target.ywShopCartCost = null;
    target.ywShopCartCalBtn = null;
    target.ywShopCartRemoveTv = null;
    target.ywShopCartRefresh = null;
    target.ywShopCartBottomRl = null;
    target.ywShopCartHint = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.yw_shop_cart_top = null;

    // Detaching each listener also removes the view's hold on the fragment through the captured
    // target.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    calView.setOnClickListener(null);
    calView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
