/*
 * Wires the views of FrameFragment's layout into its fields and routes taps on four of them to
 * down, dismiss, clearFrame and clearPadding. The constructor looks up each id in the source view
 * in turn and fails at the first view that is missing or of the wrong type. unbind runs once;
 * after it the fragment's fields are null and the four views no longer call back into the
 * fragment.
 */
package com.soltevik.android.libs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

/**
 * Binds ten views and four click handlers onto FrameFragment. The clickable views are kept so
 * unbind can detach their listeners.
 */
public class FrameFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the bindings as released.
   */
  private FrameFragment target;

  private View downView;

  private View closeView;

  private View frameHeadView;

  private View paddingHeadView;

  @UiThread
  public FrameFragment_ViewBinding(final FrameFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btn_down' and method 'down'");
    // castView checks the found view against the field's type and throws with a similar message on
    // a mismatch.
    target.btn_down = Utils.castView(view, R.id.btn_down, "field 'btn_down'", Button.class);
    downView = view;
    // The debouncing listener drops any tap that arrives before the main thread re-enables clicks
    // after the last one, so a quick double tap calls down only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.down();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_iv_close, "field 'frame_iv_close' and method 'dismiss'");
    target.frame_iv_close = Utils.castView(view, R.id.frame_iv_close, "field 'frame_iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.frame_price = Utils.findRequiredViewAsType(source, R.id.frame_price, "field 'frame_price'", TextView.class);
    target.frame_list = Utils.findRequiredViewAsType(source, R.id.frame_list, "field 'frame_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frame_list_head, "field 'frame_list_head' and method 'clearFrame'");
    target.frame_list_head = Utils.castView(view, R.id.frame_list_head, "field 'frame_list_head'", TextView.class);
    frameHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearFrame();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_kazhi_head, "field 'frame_kazhi_head' and method 'clearPadding'");
    target.frame_kazhi_head = Utils.castView(view, R.id.frame_kazhi_head, "field 'frame_kazhi_head'", TextView.class);
    paddingHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearPadding();
      }
    });
    target.frame_name_tv = Utils.findRequiredViewAsType(source, R.id.frame_name_tv, "field 'frame_name_tv'", TextView.class);
    target.frame_name_hint_tv = Utils.findRequiredViewAsType(source, R.id.frame_name_hint_tv, "field 'frame_name_hint_tv'", TextView.class);
    // The frame_padding_list field is bound from the frame_kazhi_list id.
    target.frame_padding_list = Utils.findRequiredViewAsType(source, R.id.frame_kazhi_list, "field 'frame_padding_list'", RecyclerView.class);
    target.frame_work_iv = Utils.findRequiredViewAsType(source, R.id.frame_work_iv, "field 'frame_work_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameFragment target = this.target;
    // unbind may run once. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call fails at the check above.
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from this layout once unbind
    // returns.
    target.btn_down = null;
    target.frame_iv_close = null;
    target.frame_price = null;
    target.frame_list = null;
    target.frame_list_head = null;
    target.frame_kazhi_head = null;
    target.frame_name_tv = null;
    target.frame_name_hint_tv = null;
    target.frame_padding_list = null;
    target.frame_work_iv = null;

    // The listeners capture the fragment, so removing them drops the last reference this binding
    // holds to it.
    downView.setOnClickListener(null);
    downView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    frameHeadView.setOnClickListener(null);
    frameHeadView = null;
    paddingHeadView.setOnClickListener(null);
    paddingHeadView = null;
  }
}
