/*
 * Binds CangYiShuFragment's views from a source view and wires both check-all bars to
 * browseAllWork. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it to the fragment. The two clickable bars are also kept here so their listeners can
 * be removed later. unbind then clears every fragment field and both listeners, and it may run
 * only once per binding.
 */
package com.soltevik.android.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.view.MyListView;

public class CangYiShuFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which both reads it and clears it.
   */
  private CangYiShuFragment target;

  private View fragmentCangCheckAllRlView;

  private View fragmentCangCheckAllRlTopView;

  public CangYiShuFragment_ViewBinding(final CangYiShuFragment target, View source) {
    this.target = target;

    target.fragment_cang_foot = Utils.findRequiredViewAsType(source, R.id.fragment_cang_foot, "field 'fragment_cang_foot'", NestedScrollView.class);
    View view;
    // findRequiredView fails with the given description when the id is absent; the text names both
    // the field and the bound method.
    view = Utils.findRequiredView(source, R.id.fragment_cang_check_all_rl, "field 'fragment_cang_check_all_rl' and method 'browseAllWork'");
    target.fragment_cang_check_all_rl = Utils.castView(view, R.id.fragment_cang_check_all_rl, "field 'fragment_cang_check_all_rl'", RelativeLayout.class);
    fragmentCangCheckAllRlView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach browseAllWork once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseAllWork();
      }
    });
    target.fragment_cangyishu_listview_tuijian = Utils.findRequiredViewAsType(source, R.id.fragment_cangyishu_listview_tuijian, "field 'fragment_cangyishu_listview_tuijian'", MyListView.class);
    target.fragment_cangyishu_gv_gallery = Utils.findRequiredViewAsType(source, R.id.fragment_cangyishu_gv_gallery, "field 'fragment_cangyishu_gv_gallery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_cang_check_all_rl_top, "field 'fragment_cang_check_all_rl_top' and method 'browseAllWork'");
    target.fragment_cang_check_all_rl_top = Utils.castView(view, R.id.fragment_cang_check_all_rl_top, "field 'fragment_cang_check_all_rl_top'", RelativeLayout.class);
    fragmentCangCheckAllRlTopView = view;
    // The pinned top bar gets the same handler, so both bars lead to the same browse logic.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseAllWork();
      }
    });
    target.fragment_cang_banner_iv = Utils.findRequiredViewAsType(source, R.id.fragment_cang_banner_iv, "field 'fragment_cang_banner_iv'", ImageView.class);
    target.srf_collect_fragment = Utils.findRequiredViewAsType(source, R.id.srf_collect_fragment, "field 'srf_collect_fragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CangYiShuFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is cleared here, so the fragment keeps no view
    // references after unbinding.
    target.fragment_cang_foot = null;
    target.fragment_cang_check_all_rl = null;
    target.fragment_cangyishu_listview_tuijian = null;
    target.fragment_cangyishu_gv_gallery = null;
    target.fragment_cang_check_all_rl_top = null;
    target.fragment_cang_banner_iv = null;
    target.srf_collect_fragment = null;

    // Click listeners are removed so the views no longer hold a reference that reaches the
    // fragment.
    fragmentCangCheckAllRlView.setOnClickListener(null);
    fragmentCangCheckAllRlView = null;
    fragmentCangCheckAllRlTopView.setOnClickListener(null);
    fragmentCangCheckAllRlTopView = null;
  }
}
