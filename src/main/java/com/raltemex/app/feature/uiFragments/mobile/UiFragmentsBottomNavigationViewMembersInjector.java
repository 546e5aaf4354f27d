/*
 * Sets five injected fields on a UiFragmentsBottomNavigationView: schedulers, device
 * configuration, navigation analytics, the new-section controller and the UI config service.
 * injectMembers resolves the providers in that order and hands each value to a static one-field
 * setter, which can also be called alone. Four of these dependency types are also injected into
 * UIFragmentsActivity under the same field names. DeviceConfiguration is injected only in this
 * injector.
 */
package com.raltemex.app.feature.uiFragments.mobile;

import javax.inject.Provider;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.newSection.NewSectionController;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.MembersInjector;

public final class UiFragmentsBottomNavigationViewMembersInjector implements MembersInjector<UiFragmentsBottomNavigationView> {
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;
  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;
  private final Provider<NewSectionController> newSectionProvider;
  private final Provider<UiConfigService> uiConfigServiceProvider;

  /**
   * Keeps the providers without resolving them, so nothing is created until injectMembers runs.
   */
  public UiFragmentsBottomNavigationViewMembersInjector(Provider<AppSchedulers> schedulersProvider, Provider<DeviceConfiguration> deviceConfigurationProvider, Provider<NavigationAnalytics> navigationAnalyticsProvider, Provider<NewSectionController> newSectionProvider, Provider<UiConfigService> uiConfigServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.newSectionProvider = newSectionProvider;
    this.uiConfigServiceProvider = uiConfigServiceProvider;
  }

  @Override
  public void injectMembers(UiFragmentsBottomNavigationView instance) {
    // Each provider is read exactly once per injectMembers call. A throwing provider leaves the
    // fields before it set and the later ones unassigned.
    injectSchedulers(instance, schedulersProvider.get());
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
    injectNewSection(instance, newSectionProvider.get());
    injectUiConfigService(instance, uiConfigServiceProvider.get());
  }


    public static void injectSchedulers(UiFragmentsBottomNavigationView instance, AppSchedulers schedulers) {
        // The schedulers go into appSchedulers, matching the activity's field name.
        instance.appSchedulers = schedulers;
    }

    public static void injectDeviceConfiguration(UiFragmentsBottomNavigationView instance,
            DeviceConfiguration deviceConfiguration) {
        // The DeviceConfiguration is kept in deviceConfiguration.
        instance.deviceConfiguration = deviceConfiguration;
    }

    public static void injectNavigationAnalytics(UiFragmentsBottomNavigationView instance, NavigationAnalytics navigationAnalytics) {
        // NavigationAnalytics is stored in navigationAnalytics, the same field name as in the
        // activity.
        instance.navigationAnalytics = navigationAnalytics;
    }

    public static void injectNewSection(UiFragmentsBottomNavigationView instance, NewSectionController newSection) {
        // The NewSectionController is stored in newSectionController.
        instance.newSectionController = newSection;
    }

    /**
     * The UiConfigService is stored in uiConfigService, as in the activity injector.
     */
    public static void injectUiConfigService(UiFragmentsBottomNavigationView instance, UiConfigService uiConfigService) {
        instance.uiConfigService = uiConfigService;
    }
}
