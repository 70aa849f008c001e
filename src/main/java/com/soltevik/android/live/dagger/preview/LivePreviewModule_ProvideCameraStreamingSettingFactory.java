/*
 * Wraps LivePreviewModule.provideCameraStreamingSetting as a Dagger Factory. Both get and the
 * static method call the module on every request without caching, and throw if the module returns
 * null.
 */
package com.soltevik.android.live.dagger.preview;

import com.qiniu.pili.droid.streaming.CameraStreamingSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePreviewModule_ProvideCameraStreamingSettingFactory implements Factory<CameraStreamingSetting> {
  private final LivePreviewModule module;

  public LivePreviewModule_ProvideCameraStreamingSettingFactory(LivePreviewModule module) {
    this.module = module;
  }

  @Override
  public CameraStreamingSetting get() {
    return provideCameraStreamingSetting(module);
  }

  public static LivePreviewModule_ProvideCameraStreamingSettingFactory create(
      LivePreviewModule module) {
    return new LivePreviewModule_ProvideCameraStreamingSettingFactory(module);
  }

  /**
   * DaggerLivePreviewComponent calls this static form directly with its stored module, so it never
   * creates a factory instance.
   */
  public static CameraStreamingSetting provideCameraStreamingSetting(LivePreviewModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCameraStreamingSetting());
  }
}
