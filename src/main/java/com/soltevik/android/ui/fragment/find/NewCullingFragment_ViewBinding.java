/*
 * Binds NewCullingFragment's seven view fields from its layout and routes taps on the button and
 * on the floating ad's close icon to onButtonClick and closeAdvertisement. The two clickable views
 * are kept in their own fields so that unbind can detach their listeners after it clears the
 * fragment's references. Each binding can be unbound once.
 */
package com.soltevik.android.ui.fragment.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class NewCullingFragment_ViewBinding implements Unbinder {
  private NewCullingFragment target;

  /**
   * These two view references are held only so that unbind can remove their click listeners.
   */
  private View btnView;

  private View floatCloseView;

  @UiThread
  public NewCullingFragment_ViewBinding(final NewCullingFragment target, View source) {
    this.target = target;

    View view;
    target.new_fragment_culling_rc = Utils.findRequiredViewAsType(source, R.id.new_fragment_culling_rc, "field 'new_fragment_culling_rc'", RecyclerView.class);
    target.new_fragment_culling_rfs = Utils.findRequiredViewAsType(source, R.id.new_fragment_culling_rfs, "field 'new_fragment_culling_rfs'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the listener, so the description names both; castView
    // then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.new_fragment_culling_btn, "field 'new_fragment_culling_btn' and method 'onButtonClick'");
    target.new_fragment_culling_btn = Utils.castView(view, R.id.new_fragment_culling_btn, "field 'new_fragment_culling_btn'", Button.class);
    btnView = view;
    // DebouncingOnClickListener drops any further click that arrives before the main thread has
    // handled the previous one, so a quick double tap calls onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
    // The ad image is only bound and gets no listener here; only the close icon below reacts to
    // taps.
    target.advertisementImageView = Utils.findRequiredViewAsType(source, R.id.iv_index_float_ad, "field 'advertisementImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_index_float_close, "field 'iv_index_float_close' and method 'closeAdvertisement'");
    target.iv_index_float_close = Utils.castView(view, R.id.iv_index_float_close, "field 'iv_index_float_close'", ImageView.class);
    floatCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeAdvertisement();
      }
    });
    target.advertisement_layout = Utils.findRequiredViewAsType(source, R.id.advertisement_layout, "field 'advertisement_layout'", ConstraintLayout.class);
    target.cull_fragment_root = Utils.findRequiredViewAsType(source, R.id.cull_fragment_root, "field 'cull_fragment_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCullingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_fragment_culling_rc = null;
    target.new_fragment_culling_rfs = null;
    target.new_fragment_culling_btn = null;
    target.advertisementImageView = null;
    target.iv_index_float_close = null;
    target.advertisement_layout = null;
    target.cull_fragment_root = null;

    // Listeners are cleared after the fields so that the stored views no longer hold the anonymous
    // classes, which refer to the fragment and would keep it reachable.
    btnView.setOnClickListener(null);
    btnView = null;
    floatCloseView.setOnClickListener(null);
    floatCloseView = null;
  }
}
