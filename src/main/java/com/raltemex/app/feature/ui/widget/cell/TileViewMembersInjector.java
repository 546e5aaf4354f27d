/*
 * Fills the deviceConfiguration field of a TabCell, using either a Dagger provider or a value the
 * caller passes in directly.
 */
package com.raltemex.app.feature.ui.widget.cell;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.raltemex.lib.utils.DeviceConfiguration;

public final class TileViewMembersInjector implements MembersInjector<TabCell> {
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  public TileViewMembersInjector(Provider<DeviceConfiguration> deviceConfigurationProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public void injectMembers(TabCell instance) {
    // Asks the provider for a fresh value on each call, then delegates to the static setter.
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
  }

  public static void injectDeviceConfiguration(TabCell instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }
}
