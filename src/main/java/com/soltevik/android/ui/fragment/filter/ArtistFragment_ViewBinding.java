/*
 * Binds ArtistFragment's artist RecyclerView and SideBar from the inflated layout into the
 * fragment's fields, and keeps the fragment so unbind() can clear those fields later.
 */
package com.soltevik.android.ui.fragment.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltevik.android.R;
import com.soltevik.android.cangyishu.sidebar.SideBar;

/**
 * Binds ArtistFragment's views. unbind() undoes every assignment made here.
 */
public class ArtistFragment_ViewBinding implements Unbinder {
  private ArtistFragment target;

  public ArtistFragment_ViewBinding(final ArtistFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the layout lacks the id or holds a different view
    // type, so a bad layout surfaces when binding rather than on first use.
    target.mRvArtist = Utils.findRequiredViewAsType(source, R.id.rv_artist, "field 'mRvArtist'", RecyclerView.class);
    target.mSbArtist = Utils.findRequiredViewAsType(source, R.id.sb_artist, "field 'mSbArtist'", SideBar.class);
  }

  @Override
  public void unbind() {
    ArtistFragment target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvArtist = null;
    target.mSbArtist = null;
  }
}
