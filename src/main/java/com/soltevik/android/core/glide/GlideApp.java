package com.soltevik.android.core.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry that Glide's annotation processor would generate for an AppGlideModule. The tree has no
 * AppGlideModule, so this hands out the plain RequestManager, which carries every option the
 * callers use.
 */
public final class GlideApp {
  private GlideApp() {
  }

  public static RequestManager with(Context context) {
    return Glide.with(context);
  }
}
