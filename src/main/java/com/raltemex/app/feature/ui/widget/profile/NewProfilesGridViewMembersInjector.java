/*
 * Injects an AbTestsProvider and a DeviceConfiguration into a NewProfilesGridView through Dagger's
 * MembersInjector. injectMembers resolves the A/B-test provider first and the device configuration
 * second. It passes each value to its own static setter, which assigns the matching field on the
 * view.
 */
package com.raltemex.app.feature.ui.widget.profile;

import javax.inject.Provider;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.MembersInjector;

public final class NewProfilesGridViewMembersInjector implements MembersInjector<NewProfilesGridView> {
  private final Provider<AbTestsProvider> abTestsProviderProvider;
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  public NewProfilesGridViewMembersInjector(Provider<AbTestsProvider> abTestsProviderProvider, Provider<DeviceConfiguration> deviceConfigurationProvider) {
    this.abTestsProviderProvider = abTestsProviderProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public void injectMembers(NewProfilesGridView instance) {
    injectAnalyticsGovernor(instance, abTestsProviderProvider.get());
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
  }

  /**
   * Stores the value in the view's abTestsProvider field; being static, it can be called without
   * building this injector.
   */
  public static void injectAnalyticsGovernor(NewProfilesGridView instance,
      AbTestsProvider abTestsProvider) {
    instance.abTestsProvider = abTestsProvider;
  }

  /**
   * Assigns deviceConfiguration directly, so the view's field must be reachable from this package.
   */
  public static void injectDeviceConfiguration(NewProfilesGridView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }
}
