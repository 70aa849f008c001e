/*
 * Connects the fragment's annotated fields to views in its inflated layout and sends clicks on the
 * four buttons to onViewClicked. The constructor looks up each required id, casts it to the
 * field's type, and keeps the clickable views so that unbind can detach their listeners. unbind
 * nulls every bound field and may run only once; a second call throws.
 */
package com.soltevik.android.ui.fragment.category;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class OriginalArtFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OriginalArtFragment target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View btnLookView;

  private View tvFilterView;

  private View tvSearchCancelView;

  private View ivSearchView;

  @UiThread
  public OriginalArtFragment_ViewBinding(final OriginalArtFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing from the layout,
    // and the cast fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'mBtnLook' and method 'onViewClicked'");
    target.mBtnLook = Utils.castView(view, R.id.btn_look, "field 'mBtnLook'", Button.class);
    btnLookView = view;
    // Each click passes through a debouncing listener before reaching onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.mRvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_original_list, "field 'mRvCategoryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'mCancelView' and method 'onViewClicked'");
    target.mCancelView = Utils.castView(view, R.id.tv_search_cancel, "field 'mCancelView'", TextView.class);
    tvSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearchView'", EditText.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.rv_original_art_tag, "field 'mTagsLayout'", RecyclerView.class);
    target.mCategoryContent = Utils.findRequiredViewAsType(source, R.id.rl_category_content, "field 'mCategoryContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalArtFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
    target.mBtnLook = null;
    target.mRvCategoryList = null;
    target.mTvFilter = null;
    target.mCancelView = null;
    target.mIvSearch = null;
    target.mEtSearchView = null;
    target.mTagsLayout = null;
    target.mCategoryContent = null;

    // Listeners are removed so the views no longer refer to this binding or the fragment.
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
