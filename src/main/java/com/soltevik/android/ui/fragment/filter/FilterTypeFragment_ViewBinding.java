/*
 * Binds the filter-type screen's option list, min and max edit boxes and the layout around them
 * into FilterTypeFragment's fields, with no click wiring. The constructor throws if any of the
 * four views is missing or has the wrong type. unbind() nulls the four fields and must be called
 * at most once.
 */
package com.soltevik.android.ui.fragment.filter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class FilterTypeFragment_ViewBinding implements Unbinder {
  private FilterTypeFragment target;

  public FilterTypeFragment_ViewBinding(FilterTypeFragment target, View source) {
    this.target = target;

    target.mRvFilterList = Utils.findRequiredViewAsType(source,
        R.id.rv_filter_type, "field 'mRvFilterList'", RecyclerView.class);
    target.mEtMin = Utils.findRequiredViewAsType(source,
        R.id.et_min, "field 'mEtMin'", EditText.class);
    target.mEtMax = Utils.findRequiredViewAsType(source,
        R.id.et_max, "field 'mEtMax'", EditText.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source,
        R.id.ll_edit_layout, "field 'mEditLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilterTypeFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind() fails here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFilterList = null;
    target.mEtMin = null;
    target.mEtMax = null;
    target.mEditLayout = null;
  }
}
