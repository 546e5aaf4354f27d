/*
 * Injects four fields into a BaseLeanbackActivity: a DispatchingAndroidInjector, an EventLogger, a
 * NavEventFactory and an AnalyticsTracker2. injectMembers reads each provider once per call and
 * passes the value to a matching static setter, which writes the field directly. The setters can
 * also be called on their own to set a single field.
 */
package com.raltemex.app.feature.base.leanback;

import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.factory.NavEventFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseLeanbackActivityMembersInjector implements MembersInjector<BaseLeanbackActivity> {

  /**
   * Provides the DispatchingAndroidInjector that is stored in the activity's androidInjector
   * field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EventLogger> analyticsProvider;

  private final Provider<NavEventFactory> navEventFactoryProvider;

  /**
   * Its value is stored in the activity's genericAnalyticsHelper field through injectTracker.
   */
  private final Provider<AnalyticsTracker2> genericAnalyticsHelperProvider;

  public BaseLeanbackActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventLogger> analyticsProvider,
      Provider<NavEventFactory> navEventFactoryProvider,
      Provider<AnalyticsTracker2> genericAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.navEventFactoryProvider = navEventFactoryProvider;
    this.genericAnalyticsHelperProvider = genericAnalyticsHelperProvider;
  }

  @Override
  public void injectMembers(BaseLeanbackActivity instance) {
    // The four assignments are independent, so their order only fixes the sequence in which the
    // providers are queried.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // navEventFactory is set through the setter named injectFactory.
    injectFactory(instance, navEventFactoryProvider.get());
    injectTracker(instance, genericAnalyticsHelperProvider.get());
  }

  public static void injectAndroidInjector(
      BaseLeanbackActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectAnalytics(BaseLeanbackActivity instance,
      EventLogger analytics) {
    instance.analytics = analytics;
  }

  public static void injectFactory(BaseLeanbackActivity instance,
      NavEventFactory navEventFactory) {
    instance.navEventFactory = navEventFactory;
  }

  public static void injectTracker(BaseLeanbackActivity instance,
      AnalyticsTracker2 genericAnalyticsHelper) {
    instance.genericAnalyticsHelper = genericAnalyticsHelper;
  }
}
