/*
 * Sets three dependencies on an AssetHeaderView by writing its fields directly, taking each value
 * from a provider passed to the constructor. injectMembers reads all three providers on every call
 * and sets the fields in a fixed order. The static methods set one field each and need no injector
 * instance.
 */
package com.raltemex.app.feature.ui.widget.cell;

import javax.inject.Provider;

import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.MembersInjector;

public final class AssetBillboardViewMembersInjector implements MembersInjector<AssetHeaderView> {
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;
  private final Provider<ContinueWatchingLoader> loadContinueWatchingModelProvider;
  private final Provider<AppSchedulers> schedulersProvider;

  public AssetBillboardViewMembersInjector(Provider<DeviceConfiguration> deviceConfigurationProvider, Provider<ContinueWatchingLoader> loadContinueWatchingModelProvider, Provider<AppSchedulers> schedulersProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.loadContinueWatchingModelProvider = loadContinueWatchingModelProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call asks every provider again, so whether two views share an instance depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(AssetHeaderView instance) {
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    injectContinueWatchingRouter(instance, loadContinueWatchingModelProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }


	/**
	 * Writes the field directly with no null check, so the field must be reachable from this
	 * package.
	 */
	public static void injectDeviceConfiguration(AssetHeaderView instance, DeviceConfiguration deviceConfiguration) {
		instance.deviceConfiguration = deviceConfiguration;
	}

	public static void injectContinueWatchingRouter(AssetHeaderView instance, ContinueWatchingLoader loadContinueWatchingModel) {
		instance.loadContinueWatchingModel = loadContinueWatchingModel;
	}

	public static void injectSchedulers(AssetHeaderView instance, AppSchedulers schedulers) {
		instance.schedulers = schedulers;
	}
}
