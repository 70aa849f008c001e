/*
 * Fills four fields of a LivePreviewActivity: its view model plus the streaming manager, streaming
 * profile and camera setting from the Qiniu streaming library. The constructor stores one provider
 * per field. injectMembers pulls one value from each provider and passes it to the matching static
 * setter. Those setters can also be called on their own with values built elsewhere.
 */
package com.soltevik.android.live.ui.activity;

import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.soltevik.android.live.ui.vm.LivePreviewViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePreviewActivity_MembersInjector implements MembersInjector<LivePreviewActivity> {
  private final Provider<LivePreviewViewModel> viewModelProvider;

  private final Provider<MediaStreamingManager> mediaStreamingManagerProvider;

  private final Provider<StreamingProfile> streamingProfileProvider;

  private final Provider<CameraStreamingSetting> cameraStreamingSettingProvider;

  /**
   * Arguments are stored without null checks; a null provider only fails when injectMembers calls
   * get on it.
   */
  public LivePreviewActivity_MembersInjector(Provider<LivePreviewViewModel> viewModelProvider,
      Provider<MediaStreamingManager> mediaStreamingManagerProvider,
      Provider<StreamingProfile> streamingProfileProvider,
      Provider<CameraStreamingSetting> cameraStreamingSettingProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mediaStreamingManagerProvider = mediaStreamingManagerProvider;
    this.streamingProfileProvider = streamingProfileProvider;
    this.cameraStreamingSettingProvider = cameraStreamingSettingProvider;
  }

  public static MembersInjector<LivePreviewActivity> create(
      Provider<LivePreviewViewModel> viewModelProvider,
      Provider<MediaStreamingManager> mediaStreamingManagerProvider,
      Provider<StreamingProfile> streamingProfileProvider,
      Provider<CameraStreamingSetting> cameraStreamingSettingProvider) {
    return new LivePreviewActivity_MembersInjector(viewModelProvider, mediaStreamingManagerProvider, streamingProfileProvider, cameraStreamingSettingProvider);
  }

  @Override
  public void injectMembers(LivePreviewActivity instance) {
    // The fields are filled one by one in this order. If a provider throws partway through, the
    // fields already set stay set and the rest stay unset.
    injectViewModel(instance, viewModelProvider.get());
    // Each get may return a new or a shared manager depending on the provider's scope, so two
    // previews may or may not share one.
    injectMediaStreamingManager(instance, mediaStreamingManagerProvider.get());
    injectStreamingProfile(instance, streamingProfileProvider.get());
    injectCameraStreamingSetting(instance, cameraStreamingSettingProvider.get());
  }

  public static void injectViewModel(LivePreviewActivity instance,
      LivePreviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Like the other setters, this writes the field directly, so the activity must keep it
   * non-private and in this package.
   */
  public static void injectMediaStreamingManager(LivePreviewActivity instance,
      MediaStreamingManager mediaStreamingManager) {
    instance.mediaStreamingManager = mediaStreamingManager;
  }

  public static void injectStreamingProfile(LivePreviewActivity instance,
      StreamingProfile streamingProfile) {
    instance.streamingProfile = streamingProfile;
  }

  public static void injectCameraStreamingSetting(LivePreviewActivity instance,
      CameraStreamingSetting cameraStreamingSetting) {
    instance.cameraStreamingSetting = cameraStreamingSetting;
  }
}
