package com.raltemex.app.feature.uiFragments.mobile;

import javax.inject.Provider;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.app.feature.newSection.NewSectionController;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.MembersInjector;

/**
 * Writes five dependencies directly into UiFragmentsBottomNavigationView fields, so those fields
 * must stay reachable from this package.
 */
public final class UiFragmentsBottomNavigationViewMembersInjector implements MembersInjector<UiFragmentsBottomNavigationView> {
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;
  private final Provider<NavigationAnalytics> apiProvider;
  private final Provider<NewSectionController> newSectionProvider;
  private final Provider<UiConfigService> dataStoreProvider;

  public UiFragmentsBottomNavigationViewMembersInjector(Provider<AppSchedulers> schedulersProvider, Provider<DeviceConfiguration> deviceConfigurationProvider, Provider<NavigationAnalytics> apiProvider, Provider<NewSectionController> newSectionProvider, Provider<UiConfigService> dataStoreProvider) {
    this.schedulersProvider = schedulersProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.apiProvider = apiProvider;
    this.newSectionProvider = newSectionProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public void injectMembers(UiFragmentsBottomNavigationView instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    injectNavigator(instance, apiProvider.get());
    injectNewSection(instance, newSectionProvider.get());
    injectDataStore(instance, dataStoreProvider.get());
  }


    public static void injectSchedulers(UiFragmentsBottomNavigationView instance, AppSchedulers schedulers) {
        instance.appSchedulers = schedulers;
    }

    public static void injectDeviceConfiguration(UiFragmentsBottomNavigationView instance,
            DeviceConfiguration deviceConfiguration) {
        instance.deviceConfiguration = deviceConfiguration;
    }

    public static void injectNavigator(UiFragmentsBottomNavigationView instance, NavigationAnalytics api) {
        instance.navigationAnalytics = api;
    }

    public static void injectNewSection(UiFragmentsBottomNavigationView instance, NewSectionController newSection) {
        instance.newSectionController = newSection;
    }

    /**
     * The UiConfigService is stored in uiConfigService here, while the activity injector stores
     * the same type in dataRepository.
     */
    public static void injectDataStore(UiFragmentsBottomNavigationView instance, UiConfigService dataStore) {
        instance.uiConfigService = dataStore;
    }
}
