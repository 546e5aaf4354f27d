/*
 * Sets the deviceConfiguration field of an EpisodeDetailView from a Dagger provider. injectMembers
 * reads the provider once per call and delegates to the static setter, which can also be used on
 * its own and assigns the value as is.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail;

import javax.inject.Provider;

import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.MembersInjector;

public final class EpisodeDetailViewMembersInjector implements MembersInjector<EpisodeDetailView> {
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  public EpisodeDetailViewMembersInjector(Provider<DeviceConfiguration> deviceConfigurationProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public void injectMembers(EpisodeDetailView instance) {
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
  }

  public static void injectDeviceConfiguration(EpisodeDetailView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }
}
