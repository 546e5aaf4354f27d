/*
 * Supplies DownloadDataCollector objects to Dagger by reading a remote download store, an info
 * provider and battery info from their providers and passing them to the collector's constructor.
 * get resolves all three values on each call, create only stores the providers, and newInstance is
 * the single constructor call. A change to the collector's constructor parameters has to be
 * mirrored in the fields, get, create and newInstance together.
 */
package com.raltemex.lib.download.event;

import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.info.BatteryInfo;
import com.raltemex.lib.info.InfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDataCollector_Factory implements Factory<DownloadDataCollector> {
  private final Provider<RemoteDownloadStore> remoteDownloadStoreProvider;

  /**
   * Holds a Provider of InfoProvider rather than the value itself; the InfoProvider is fetched
   * only when get runs.
   */
  private final Provider<InfoProvider> infoProvider;

  private final Provider<BatteryInfo> batteryInfoProvider;

  public DownloadDataCollector_Factory(Provider<RemoteDownloadStore> remoteDownloadStoreProvider,
      Provider<InfoProvider> infoProvider, Provider<BatteryInfo> batteryInfoProvider) {
    this.remoteDownloadStoreProvider = remoteDownloadStoreProvider;
    this.infoProvider = infoProvider;
    this.batteryInfoProvider = batteryInfoProvider;
  }

  @Override
  public DownloadDataCollector get() {
    // Values are passed positionally, so this argument order must match newInstance and the
    // collector constructor: remote store, info provider, battery info.
    return newInstance(remoteDownloadStoreProvider.get(), infoProvider.get(), batteryInfoProvider.get());
  }

  public static DownloadDataCollector_Factory create(
      Provider<RemoteDownloadStore> remoteDownloadStoreProvider, Provider<InfoProvider> infoProvider,
      Provider<BatteryInfo> batteryInfoProvider) {
    return new DownloadDataCollector_Factory(remoteDownloadStoreProvider, infoProvider, batteryInfoProvider);
  }

  public static DownloadDataCollector newInstance(RemoteDownloadStore remoteDownloadStore,
      InfoProvider infoProvider, BatteryInfo batteryInfo) {
    return new DownloadDataCollector(remoteDownloadStore, infoProvider, batteryInfo);
  }
}
