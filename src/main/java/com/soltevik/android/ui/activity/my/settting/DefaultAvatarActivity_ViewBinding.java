/*
 * Binds the views of DefaultAvatarActivity's layout into its fields and wires the button_down
 * click to submitAvatar, then undoes all of it on unbind. The binding keeps the target and the
 * button view so that unbind can clear the fields and remove the listener. Every lookup is
 * required, so a missing id or a wrong view class fails when the binding is built, not later.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltevik.android.R;

public class DefaultAvatarActivity_ViewBinding implements Unbinder {
  private DefaultAvatarActivity target;

  private View buttonDownView;

  public DefaultAvatarActivity_ViewBinding(DefaultAvatarActivity target) {
    // Using the window's decor view as the root means this must run after the activity's content
    // view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DefaultAvatarActivity_ViewBinding(final DefaultAvatarActivity target, View source) {
    this.target = target;

    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mAvatarCnName = Utils.findRequiredViewAsType(source, R.id.tv_avatar_cn_name, "field 'mAvatarCnName'", TextView.class);
    target.mAvatarEnName = Utils.findRequiredViewAsType(source, R.id.tv_avatar_en_name, "field 'mAvatarEnName'", TextView.class);
    target.mAvatarDescription = Utils.findRequiredViewAsType(source, R.id.tv_avatar_des, "field 'mAvatarDescription'", TextView.class);
    target.mRecyclerViewAvatar = Utils.findRequiredViewAsType(source, R.id.recycler_view_avatar, "field 'mRecyclerViewAvatar'", RecyclerView.class);
    // One lookup serves both the Button field and the click handler; the raw view is kept in
    // buttonDownView so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.button_down, "field 'mButtonDown' and method 'submitAvatar'");
    target.mButtonDown = Utils.castView(view, R.id.button_down, "field 'mButtonDown'", Button.class);
    buttonDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAvatar();
      }
    });
  }

  @Override
  public void unbind() {
    DefaultAvatarActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImageView = null;
    target.mAvatarCnName = null;
    target.mAvatarEnName = null;
    target.mAvatarDescription = null;
    target.mRecyclerViewAvatar = null;
    target.mButtonDown = null;

    buttonDownView.setOnClickListener(null);
    buttonDownView = null;
  }
}
