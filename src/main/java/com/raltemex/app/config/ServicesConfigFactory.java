/*
 * Builds InstallReferrerService objects for Dagger from four providers: a Context, an
 * AppEventFactory, an EventLogger and a UtmGclidTracker. The constructor and create() only keep
 * the providers. get() resolves one value from each and forwards them through newInstance to the
 * service constructor. The order of the providers in get() must therefore stay aligned with that
 * constructor's parameter order.
 */
package com.raltemex.app.config;

import android.content.Context;

import com.raltemex.app.feature.log.factory.AppEventFactory;
import com.raltemex.app.feature.webview.lib.UtmGclidTracker;
import com.raltemex.lib.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InstallReferrerService. Each get() returns a new instance.
 */
public final class ServicesConfigFactory implements Factory<InstallReferrerService> {
  public final Provider<Context> contextProvider;

  public final Provider<AppEventFactory> logFactoryProvider;

  public final Provider<EventLogger> analyticsProvider;

  public final Provider<UtmGclidTracker> webViewProvider;

  public ServicesConfigFactory(Provider<Context> contextProvider,
      Provider<AppEventFactory> logFactoryProvider, Provider<EventLogger> analyticsProvider,
      Provider<UtmGclidTracker> webViewProvider) {
    this.contextProvider = contextProvider;
    this.logFactoryProvider = logFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public InstallReferrerService get() {
    // The providers are resolved only here, left to right, once per call. Any scoping or reuse of
    // the dependencies comes from the providers themselves.
    return newInstance(contextProvider.get(), logFactoryProvider.get(), analyticsProvider.get(), webViewProvider.get());
  }

  public static ServicesConfigFactory create(Provider<Context> contextProvider,
      Provider<AppEventFactory> logFactoryProvider, Provider<EventLogger> analyticsProvider,
      Provider<UtmGclidTracker> webViewProvider) {
    // Only wraps the providers; nothing is resolved until get() runs.
    return new ServicesConfigFactory(contextProvider, logFactoryProvider, analyticsProvider, webViewProvider);
  }

  /**
   * Positional pass-through to the InstallReferrerService constructor.
   */
  public static InstallReferrerService newInstance(Context context, AppEventFactory logFactory,
      EventLogger analytics, UtmGclidTracker webView) {
    return new InstallReferrerService(context, logFactory, analytics, webView);
  }
}
