/*
 * Builds PlaybackErrorPlugin instances for Dagger from six providers. They supply a
 * DrmFallbackHelper, schedulers, an AbTestsProvider, an ErrorMapper, DeviceInfo and a
 * PictureInPictureMode. The constructor and create() only store the providers. get() resolves them
 * and passes the values to the static newErrorPresenter, which invokes the plugin constructor with
 * the same ordering. Each get() produces a distinct plugin.
 */
package com.raltemex.lib.singleplayer.plugin.error;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.DeviceInfo;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DrmFallbackHelper;
import com.raltemex.lib.utils.PictureInPictureMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorPresenterFactory implements Factory<PlaybackErrorPlugin> {
  public final Provider<DrmFallbackHelper> drmFallbackHelperProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<AbTestsProvider> governorProvider;

  /**
   * Despite the field name, this provider yields an ErrorMapper, passed as the plugin's fourth
   * argument.
   */
  public final Provider<ErrorMapper> errorReporterProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<PictureInPictureMode> pictureInPictureModeProvider;

  /**
   * Stores the providers as given. A null provider shows up only when get() dereferences it.
   */
  public ErrorPresenterFactory(
      Provider<DrmFallbackHelper> drmFallbackHelperProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AbTestsProvider> governorProvider,
      Provider<ErrorMapper> errorReporterProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<PictureInPictureMode> pictureInPictureModeProvider) {
    this.drmFallbackHelperProvider = drmFallbackHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.governorProvider = governorProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.pictureInPictureModeProvider = pictureInPictureModeProvider;
  }

  @Override
  public PlaybackErrorPlugin get() {
    // Providers are called left to right, starting with the DRM fallback helper and ending with
    // the picture-in-picture mode. Every call constructs a new PlaybackErrorPlugin.
    return newErrorPresenter(
        drmFallbackHelperProvider.get(),
        schedulersProvider.get(),
        governorProvider.get(),
        errorReporterProvider.get(),
        deviceInfoProvider.get(),
        pictureInPictureModeProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters.
   */
  public static ErrorPresenterFactory create(
      Provider<DrmFallbackHelper> drmFallbackHelperProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AbTestsProvider> governorProvider,
      Provider<ErrorMapper> errorReporterProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<PictureInPictureMode> pictureInPictureModeProvider) {
    return new ErrorPresenterFactory(
        drmFallbackHelperProvider,
        schedulersProvider,
        governorProvider,
        errorReporterProvider,
        deviceInfoProvider,
        pictureInPictureModeProvider);
  }

  /**
   * Proxies {@link PlaybackErrorPlugin#PlaybackErrorPlugin(DrmFallbackHelper, AppSchedulers,
   * AbTestsProvider, ErrorMapper, DeviceInfo, PictureInPictureMode)}.
   */
  public static PlaybackErrorPlugin newErrorPresenter(
      DrmFallbackHelper drmFallbackHelper,
      AppSchedulers schedulers,
      AbTestsProvider governor,
      ErrorMapper errorReporter,
      DeviceInfo deviceInfo,
      PictureInPictureMode pictureInPictureMode) {
    // Forwards all six arguments untouched to the plugin constructor.
    return new PlaybackErrorPlugin(
        drmFallbackHelper, schedulers, governor, errorReporter, deviceInfo, pictureInPictureMode);
  }
}
