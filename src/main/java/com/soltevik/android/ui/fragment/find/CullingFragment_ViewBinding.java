/*
 * Binds the three view fields of CullingFragment to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fills each field through
 * Utils.findRequiredViewAsType, which requires a view with that id and of that type. unbind nulls
 * the fields and the stored target, so calling unbind a second time throws IllegalStateException.
 */
package com.soltevik.android.ui.fragment.find;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class CullingFragment_ViewBinding implements Unbinder {
  private CullingFragment target;

  @UiThread
  public CullingFragment_ViewBinding(CullingFragment target, View source) {
    this.target = target;

    target.y_fragment_find_culling_rc = Utils.findRequiredViewAsType(source, R.id.y_fragment_find_culling_rc, "field 'y_fragment_find_culling_rc'", RecyclerView.class);
    target.y_fragment_find_culling_cv = Utils.findRequiredViewAsType(source, R.id.y_fragment_find_culling_cv, "field 'y_fragment_find_culling_cv'", CardView.class);
    target.y_fragment_find_culling_swf = Utils.findRequiredViewAsType(source, R.id.y_fragment_find_culling_swf, "field 'y_fragment_find_culling_swf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CullingFragment target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.y_fragment_find_culling_rc = null;
    target.y_fragment_find_culling_cv = null;
    target.y_fragment_find_culling_swf = null;
  }
}
