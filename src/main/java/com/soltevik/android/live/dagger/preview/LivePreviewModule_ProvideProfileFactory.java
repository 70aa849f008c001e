/*
 * Exposes LivePreviewModule.provideProfile as a Dagger Factory. Each get or static call asks the
 * module again with no caching, and a null profile throws.
 */
package com.soltevik.android.live.dagger.preview;

import com.qiniu.pili.droid.streaming.StreamingProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePreviewModule_ProvideProfileFactory implements Factory<StreamingProfile> {
  private final LivePreviewModule module;

  public LivePreviewModule_ProvideProfileFactory(LivePreviewModule module) {
    this.module = module;
  }

  @Override
  public StreamingProfile get() {
    return provideProfile(module);
  }

  public static LivePreviewModule_ProvideProfileFactory create(LivePreviewModule module) {
    return new LivePreviewModule_ProvideProfileFactory(module);
  }

  public static StreamingProfile provideProfile(LivePreviewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfile());
  }
}
