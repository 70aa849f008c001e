/*
 * Binds the views of a fragment's inflated layout to fields on that fragment, wires click handlers
 * to its methods, and undoes both on demand. The constructor looks up each view by resource id in
 * the given root, casts it to the field's type and stores it on the target. For clickable views it
 * also keeps its own reference so the listener can be removed later. unbind may be called only
 * once; afterwards the target's view fields are null and no bound view calls back into the
 * fragment.
 */
package com.soltevik.android.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.CircleImageView;

public class WoDeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private WoDeFragment target;

  /**
   * Each of these view fields is kept only so unbind can detach the click listener set on that
   * view; they are non-null from the end of the constructor until unbind.
   */
  private View view7f090563;

  private View view7f090565;

  private View view7f090560;

  private View view7f090569;

  private View view7f09056b;

  private View view7f090568;

  private View view7f09056a;

  private View view7f09056d;

  private View view7f090567;

  /**
   * Runs every lookup in order; if a required id is missing from source or the found view has
   * another type, ButterKnife throws and the remaining fields and listeners stay unset.
   */
  public WoDeFragment_ViewBinding(final WoDeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is absent.
    target.fragment_wode_msg_icon_dot = Utils.findRequiredViewAsType(source, R.id.fragment_wode_msg_icon_dot, "field 'fragment_wode_msg_icon_dot'", ImageView.class);
    // Clickable views are fetched first as a plain View so the same instance can be cast for the
    // field, stored for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.fragment_wode_top_iv_avatar, "field 'fragment_wode_top_iv_avatar' and method 'startAvatr'");
    target.fragment_wode_top_iv_avatar = Utils.castView(view, R.id.fragment_wode_top_iv_avatar, "field 'fragment_wode_top_iv_avatar'", CircleImageView.class);
    view7f090563 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread runs its
    // pending reset, so a quick double tap calls startAvatr once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startAvatr();
      }
    });
    // Both the username text and the settings icon below call startSetting, so a tap on either
    // runs the same handler.
    view = Utils.findRequiredView(source, R.id.fragment_wode_top_username, "field 'fragment_wode_top_username' and method 'startSetting'");
    target.fragment_wode_top_username = Utils.castView(view, R.id.fragment_wode_top_username, "field 'fragment_wode_top_username'", TextView.class);
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wode_iv_setting, "field 'fragment_wode_iv_setting' and method 'startSetting'");
    target.fragment_wode_iv_setting = Utils.castView(view, R.id.fragment_wode_iv_setting, "field 'fragment_wode_iv_setting'", ImageView.class);
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSetting();
      }
    });
    // This text and the background view bound at the end both route to becomeVIP.
    view = Utils.findRequiredView(source, R.id.fragment_wode_vip_tv_imidiet, "field 'fragment_wode_vip_tv_imidiet' and method 'becomeVIP'");
    target.fragment_wode_vip_tv_imidiet = Utils.castView(view, R.id.fragment_wode_vip_tv_imidiet, "field 'fragment_wode_vip_tv_imidiet'", TextView.class);
    view7f090569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.becomeVIP();
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept locally,
    // since unbind has no listener to remove from them.
    target.fragment_wode_top_username_vip = Utils.findRequiredViewAsType(source, R.id.fragment_wode_top_username_vip, "field 'fragment_wode_top_username_vip'", ImageView.class);
    target.fragment_wode_vip_tv_quanyi = Utils.findRequiredViewAsType(source, R.id.fragment_wode_vip_tv_quanyi, "field 'fragment_wode_vip_tv_quanyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_wode_vip_tv_order, "field 'fragment_wode_vip_tv_order' and method 'startOrder'");
    target.fragment_wode_vip_tv_order = Utils.castView(view, R.id.fragment_wode_vip_tv_order, "field 'fragment_wode_vip_tv_order'", TextView.class);
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wode_vip_tv_history, "field 'fragment_wode_vip_tv_history' and method 'startHistory'");
    target.fragment_wode_vip_tv_history = Utils.castView(view, R.id.fragment_wode_vip_tv_history, "field 'fragment_wode_vip_tv_history'", TextView.class);
    view7f090568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wode_vip_tv_msg, "field 'fragment_wode_vip_tv_msg' and method 'startMessage'");
    target.fragment_wode_vip_tv_msg = Utils.castView(view, R.id.fragment_wode_vip_tv_msg, "field 'fragment_wode_vip_tv_msg'", TextView.class);
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wode_vip_tv_server, "field 'fragment_wode_vip_tv_server' and method 'startCustomServer'");
    target.fragment_wode_vip_tv_server = Utils.castView(view, R.id.fragment_wode_vip_tv_server, "field 'fragment_wode_vip_tv_server'", TextView.class);
    view7f09056d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCustomServer();
      }
    });
    target.fragment_wode_top_iv_card = Utils.findRequiredViewAsType(source, R.id.fragment_wode_top_iv_card, "field 'fragment_wode_top_iv_card'", CardView.class);
    target.fragment_wode_rc = Utils.findRequiredViewAsType(source, R.id.fragment_wode_rc, "field 'fragment_wode_rc'", RecyclerView.class);
    // This view gets a listener but no field on the fragment, so only the local reference keeps it
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_wode_vip_bg, "method 'becomeVIP'");
    view7f090567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.becomeVIP();
      }
    });
  }

  @Override
  public void unbind() {
    WoDeFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as unbound from this point on.
    this.target = null;

    // After these assignments the fragment no longer holds any view from this layout.
    target.fragment_wode_msg_icon_dot = null;
    target.fragment_wode_top_iv_avatar = null;
    target.fragment_wode_top_username = null;
    target.fragment_wode_iv_setting = null;
    target.fragment_wode_vip_tv_imidiet = null;
    target.fragment_wode_top_username_vip = null;
    target.fragment_wode_vip_tv_quanyi = null;
    target.fragment_wode_vip_tv_order = null;
    target.fragment_wode_vip_tv_history = null;
    target.fragment_wode_vip_tv_msg = null;
    target.fragment_wode_vip_tv_server = null;
    target.fragment_wode_top_iv_card = null;
    target.fragment_wode_rc = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target, so the view no longer reaches the fragment; the order of these pairs does
    // not matter.
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f090569.setOnClickListener(null);
    view7f090569 = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f09056d.setOnClickListener(null);
    view7f09056d = null;
    view7f090567.setOnClickListener(null);
    view7f090567 = null;
  }
}
