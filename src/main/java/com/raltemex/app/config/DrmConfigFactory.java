/*
 * Dagger factory for DrmInfoHelper, built from a DRM factory, connection type info and an
 * analytics tracker. The constructor and create only store the providers. get resolves all three
 * and hands them to newInstance, which calls the DrmInfoHelper constructor in the same order.
 */
package com.raltemex.app.config;

import com.raltemex.lib.analytics.AnalyticsTracker;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.singleplayer.drm.DrmFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmConfigFactory implements Factory<DrmInfoHelper> {
  public static DrmConfigFactory create(Provider<DrmFactory> drmProvider,
      Provider<ConnectionTypeInfo> connectionProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new DrmConfigFactory(drmProvider, connectionProvider, analyticsProvider);
  }

  public static DrmInfoHelper newInstance(DrmFactory drm, ConnectionTypeInfo connection,
      AnalyticsTracker analytics) {
    return new DrmInfoHelper(drm, connection, analytics);
  }

  @Override
  public DrmInfoHelper get() {
    // The providers are asked in parameter order, each once per call, and a new helper is returned
    // every time.
    return newInstance(drmProvider.get(), connectionProvider.get(), analyticsProvider.get());
  }

  public DrmConfigFactory(Provider<DrmFactory> drmProvider,
      Provider<ConnectionTypeInfo> connectionProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.drmProvider = drmProvider;
    this.connectionProvider = connectionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public final Provider<DrmFactory> drmProvider;

  public final Provider<ConnectionTypeInfo> connectionProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;
}
