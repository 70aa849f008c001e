/*
 * Exposes LivePreviewModule.provideMediaStreamingManager as a Dagger Factory. Both get and the
 * static method ask the module on every request, so a new manager per call depends entirely on the
 * module, and a null return throws.
 */
package com.soltevik.android.live.dagger.preview;

import com.qiniu.pili.droid.streaming.MediaStreamingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePreviewModule_ProvideMediaStreamingManagerFactory implements Factory<MediaStreamingManager> {
  private final LivePreviewModule module;

  public LivePreviewModule_ProvideMediaStreamingManagerFactory(LivePreviewModule module) {
    this.module = module;
  }

  @Override
  public MediaStreamingManager get() {
    return provideMediaStreamingManager(module);
  }

  public static LivePreviewModule_ProvideMediaStreamingManagerFactory create(
      LivePreviewModule module) {
    return new LivePreviewModule_ProvideMediaStreamingManagerFactory(module);
  }

  /**
   * Called directly by DaggerLivePreviewComponent once per inject call.
   */
  public static MediaStreamingManager provideMediaStreamingManager(LivePreviewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaStreamingManager());
  }
}
