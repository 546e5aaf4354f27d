/*
 * Assembles a GenericEventFactory from eight inputs: DeviceConfiguration, UserSessionStore,
 * ConnectionTypeInfo, DeviceCode, AppSession, EnvironmentInfo, PictureInPictureMode and
 * AdIdsProvider. The constructor and create() only store the eight providers. get() resolves each
 * one once, in field order, and passes the values to newInstance, which calls the
 * GenericEventFactory constructor and returns a new object per call. Code that already holds the
 * eight values can call newInstance directly and skip the providers.
 */
package com.raltemex.lib.analytics.factory;

import com.raltemex.lib.info.AdIdsProvider;
import com.raltemex.lib.info.AppSession;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.EnvironmentInfo;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.DeviceConfiguration;
import com.raltemex.lib.utils.PictureInPictureMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsContextProvider implements Factory<GenericEventFactory> {
  public final Provider<DeviceConfiguration> configurationProvider;
  public final Provider<UserSessionStore> sessionStoreProvider;
  public final Provider<ConnectionTypeInfo> connectionProvider;
  public final Provider<DeviceCode> deviceCodeProvider;
  public final Provider<AppSession> appSessionProvider;
  public final Provider<EnvironmentInfo> environmentProvider;
  public final Provider<PictureInPictureMode> pictureInPictureProvider;
  public final Provider<AdIdsProvider> adIdsProvider;

  public AnalyticsContextProvider(
      Provider<DeviceConfiguration> configurationProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<ConnectionTypeInfo> connectionProvider, Provider<DeviceCode> deviceCodeProvider,
      Provider<AppSession> appSessionProvider, Provider<EnvironmentInfo> environmentProvider,
      Provider<PictureInPictureMode> pictureInPictureProvider,
      Provider<AdIdsProvider> adIdsProvider) {
    this.configurationProvider = configurationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.connectionProvider = connectionProvider;
    this.deviceCodeProvider = deviceCodeProvider;
    this.appSessionProvider = appSessionProvider;
    this.environmentProvider = environmentProvider;
    this.pictureInPictureProvider = pictureInPictureProvider;
    this.adIdsProvider = adIdsProvider;
  }

  @Override
  public GenericEventFactory get() {
    // The order of these get() calls decides which provider runs first. If one throws, the later
    // providers are never called and no factory is built. All eight argument types differ, so a
    // misordered call does not compile.
    return newInstance(configurationProvider.get(), sessionStoreProvider.get(), connectionProvider.get(), deviceCodeProvider.get(), appSessionProvider.get(), environmentProvider.get(), pictureInPictureProvider.get(), adIdsProvider.get());
  }

  public static AnalyticsContextProvider create(
      Provider<DeviceConfiguration> configurationProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<ConnectionTypeInfo> connectionProvider, Provider<DeviceCode> deviceCodeProvider,
      Provider<AppSession> appSessionProvider, Provider<EnvironmentInfo> environmentProvider,
      Provider<PictureInPictureMode> pictureInPictureProvider,
      Provider<AdIdsProvider> adIdsProvider) {
    return new AnalyticsContextProvider(configurationProvider, sessionStoreProvider, connectionProvider, deviceCodeProvider, appSessionProvider, environmentProvider, pictureInPictureProvider, adIdsProvider);
  }

  /**
   * The last parameter is named adIdsProvider, yet it receives a resolved AdIdsProvider object,
   * not a javax Provider.
   */
  public static GenericEventFactory newInstance(DeviceConfiguration configuration,
      UserSessionStore sessionStore, ConnectionTypeInfo connection, DeviceCode deviceCode,
      AppSession appSession, EnvironmentInfo environment, PictureInPictureMode pictureInPicture,
      AdIdsProvider adIdsProvider) {
    return new GenericEventFactory(configuration, sessionStore, connection, deviceCode, appSession, environment, pictureInPicture, adIdsProvider);
  }
}
