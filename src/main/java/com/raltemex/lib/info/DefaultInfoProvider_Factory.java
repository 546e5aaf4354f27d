/*
 * Supplies DefaultInfoProvider from five providers: Context, a generic and a user leanback
 * detector, EnvironmentInfo and DeviceInfo. create keeps the providers for later, and get()
 * resolves all five and constructs a new DefaultInfoProvider on every call. newInstance takes the
 * resolved objects directly. The two detector types differ, so one cannot be passed in the other's
 * position.
 */
package com.raltemex.lib.info;

import android.content.Context;

import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultInfoProvider_Factory implements Factory<DefaultInfoProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Kept separate from userLeanbackDetectorProvider; both detectors reach the constructor, and the
   * generic one comes first.
   */
  private final Provider<GenericLeanbackDetector> genericLeanbackDetectorProvider;

  private final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

  private final Provider<EnvironmentInfo> environmentInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public DefaultInfoProvider_Factory(
      Provider<Context> contextProvider,
      Provider<GenericLeanbackDetector> genericLeanbackDetectorProvider,
      Provider<UserLeanbackDetector> userLeanbackDetectorProvider,
      Provider<EnvironmentInfo> environmentInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.genericLeanbackDetectorProvider = genericLeanbackDetectorProvider;
    this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
    this.environmentInfoProvider = environmentInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DefaultInfoProvider get() {
    // Providers are resolved in constructor-parameter order, so a failure in an early provider
    // prevents the later ones from being asked.
    return new DefaultInfoProvider(
        contextProvider.get(),
        genericLeanbackDetectorProvider.get(),
        userLeanbackDetectorProvider.get(),
        environmentInfoProvider.get(),
        deviceInfoProvider.get());
  }

  public static DefaultInfoProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<GenericLeanbackDetector> genericLeanbackDetectorProvider,
      Provider<UserLeanbackDetector> userLeanbackDetectorProvider,
      Provider<EnvironmentInfo> environmentInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new DefaultInfoProvider_Factory(
        contextProvider,
        genericLeanbackDetectorProvider,
        userLeanbackDetectorProvider,
        environmentInfoProvider,
        deviceInfoProvider);
  }

  /**
   * For callers that already hold all five values; it creates the same object get() would, without
   * touching any provider.
   */
  public static DefaultInfoProvider newInstance(
      Context context,
      GenericLeanbackDetector genericLeanbackDetector,
      UserLeanbackDetector userLeanbackDetector,
      EnvironmentInfo environmentInfo,
      DeviceInfo deviceInfo) {
    return new DefaultInfoProvider(
        context,
        genericLeanbackDetector,
        userLeanbackDetector,
        environmentInfo,
        deviceInfo);
  }
}
