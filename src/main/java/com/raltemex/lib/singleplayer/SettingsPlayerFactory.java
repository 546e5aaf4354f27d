/*
 * Builds a BandwidthCapManager for Dagger from a SettingsHelper, a source of PlaybackService and a
 * ConnectionTypeInfo. get resolves the settings and connection providers but hands the
 * PlaybackService provider itself to newInstance. Building the manager therefore neither creates
 * nor looks up a PlaybackService.
 */
package com.raltemex.lib.singleplayer;

import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.SettingsHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

/** BandwidthCapManager injectable */
public final class SettingsPlayerFactory implements Factory<BandwidthCapManager> {

  public final Provider<SettingsHelper> settingsHelperProvider;
  public final Provider<PlaybackService> sessionProvider;
  public final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  public SettingsPlayerFactory(
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<PlaybackService> sessionProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    this.settingsHelperProvider = settingsHelperProvider;
    this.sessionProvider = sessionProvider;
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
  }

  @Override
  public BandwidthCapManager get() {
    // sessionProvider is not called here; the manager receives the provider and decides when to
    // ask it for a PlaybackService.
    return newInstance(
        settingsHelperProvider.get(),
        sessionProvider,
        connectionTypeInfoProvider.get());
  }

  public static SettingsPlayerFactory create(
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<PlaybackService> sessionProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    return new SettingsPlayerFactory(
        settingsHelperProvider,
        sessionProvider,
        connectionTypeInfoProvider);
  }

  /**
   * The middle parameter is a Provider, so callers that bypass Dagger must wrap a PlaybackService
   * in one.
   */
  public static BandwidthCapManager newInstance(
      SettingsHelper settings,
      Provider<PlaybackService> playerConfig,
      ConnectionTypeInfo connectionTypeInfo) {
    return new BandwidthCapManager(settings, playerConfig, connectionTypeInfo);
  }
}
