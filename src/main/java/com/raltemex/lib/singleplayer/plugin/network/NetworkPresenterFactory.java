/*
 * Supplies NetworkPlugin instances to Dagger using providers for SettingsHelper,
 * ConnectionTypeInfo and AppSchedulers. get() resolves the three providers in that order and hands
 * the values to the static newNetworkPresenter, which calls the plugin constructor. create() is a
 * static equivalent of the constructor.
 */
package com.raltemex.lib.singleplayer.plugin.network;

import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkPresenterFactory implements Factory<NetworkPlugin> {
  public final Provider<SettingsHelper> settingsHelperProvider;

  public final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public NetworkPresenterFactory(
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.settingsHelperProvider = settingsHelperProvider;
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NetworkPlugin get() {
    // A new NetworkPlugin is returned on every call, built from whatever the providers return at
    // that moment.
    return newNetworkPresenter(
        settingsHelperProvider.get(), connectionTypeInfoProvider.get(), schedulersProvider.get());
  }

  public static NetworkPresenterFactory create(
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new NetworkPresenterFactory(
        settingsHelperProvider, connectionTypeInfoProvider, schedulersProvider);
  }

  /**
   * Proxies {@link NetworkPlugin#NetworkPlugin(SettingsHelper, ConnectionTypeInfo,
   * AppSchedulers)}.
   */
  public static NetworkPlugin newNetworkPresenter(
      SettingsHelper settingsHelper, ConnectionTypeInfo connectionTypeInfo, AppSchedulers schedulers) {
    // Arguments reach the constructor in the same order as the parameters.
    return new NetworkPlugin(settingsHelper, connectionTypeInfo, schedulers);
  }
}
