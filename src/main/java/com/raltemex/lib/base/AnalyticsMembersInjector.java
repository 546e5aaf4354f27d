/*
 * Hands analytics dependencies to a BaseActivity: each static method writes one value into one
 * field of the given instance, with the event logger going to its analytics field. The
 * injectMembers override assigns no field, so whoever creates the activity must call all four
 * static methods, in any order, for every field to be set.
 */
package com.raltemex.lib.base;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;
import com.raltemex.lib.utils.DeviceConfiguration;

public final class AnalyticsMembersInjector implements dagger.MembersInjector<BaseActivity> {

  @Override
  public void injectMembers(BaseActivity instance) {
    // Members are injected through the static inject methods.
  }
  public static void injectEventLogger(BaseActivity instance, EventLogger eventLogger) {
    instance.analytics = eventLogger;
  }

  public static void injectDeviceConfiguration(
      BaseActivity instance, DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }

  public static void injectGenericAnalyticsHelper(
      BaseActivity instance, AnalyticsTracker2 genericAnalyticsHelper) {
    instance.genericAnalyticsHelper = genericAnalyticsHelper;
  }

  public static void injectNavEventFactory(BaseActivity instance, NavEventFactory navEventFactory) {
    instance.navEventFactory = navEventFactory;
  }
}
