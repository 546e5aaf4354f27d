/*
 * Fills the deviceConfiguration field of an AutoResizeBackgroundView from a Provider.
 * injectMembers asks the provider for a value on each call, and the static
 * injectDeviceConfiguration assigns a value the caller already holds without going through any
 * Provider.
 */
package com.raltemex.app.feature.ui.widget.cell;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.raltemex.lib.utils.DeviceConfiguration;

public final class AutoResizeBackgroundView_MembersInjector implements MembersInjector<AutoResizeBackgroundView> {
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  public AutoResizeBackgroundView_MembersInjector(Provider<DeviceConfiguration> deviceConfigurationProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public void injectMembers(AutoResizeBackgroundView instance) {
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
  }

  public static void injectDeviceConfiguration(AutoResizeBackgroundView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }
}
