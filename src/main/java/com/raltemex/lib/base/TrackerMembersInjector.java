/*
 * Sets the analytics fields of a BaseFragment: three static methods each assign one dependency to
 * one field, and the event logger lands in the analytics field. The injectMembers override assigns
 * no field, so callers invoke the static methods themselves, in any order.
 */
package com.raltemex.lib.base;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.factory.NavEventFactory;

public final class TrackerMembersInjector implements dagger.MembersInjector<BaseFragment> {

  @Override
  public void injectMembers(BaseFragment instance) {
    // Members are injected through the static inject methods.
  }
  public static void injectEventLogger(BaseFragment instance, EventLogger eventLogger) {
    instance.analytics = eventLogger;
  }

  public static void injectGenericAnalyticsHelper(
      BaseFragment instance, AnalyticsTracker2 genericAnalyticsHelper) {
    instance.genericAnalyticsHelper = genericAnalyticsHelper;
  }

  public static void injectNavEventFactory(
      BaseFragment instance, NavEventFactory navEventFactory) {
    instance.navEventFactory = navEventFactory;
  }
}
