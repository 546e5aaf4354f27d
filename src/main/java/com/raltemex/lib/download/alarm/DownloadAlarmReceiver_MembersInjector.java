/*
 * Sets the analytics tracker on a DownloadAlarmReceiver that already exists. Each injectMembers
 * call pulls a value from the provider and assigns it through the static helper, which writes the
 * receiver's field directly.
 */
package com.raltemex.lib.download.alarm;

import com.raltemex.lib.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadAlarmReceiver_MembersInjector implements MembersInjector<DownloadAlarmReceiver> {
  private final Provider<AnalyticsTracker> logEventHelperProvider;

  public DownloadAlarmReceiver_MembersInjector(Provider<AnalyticsTracker> logEventHelperProvider) {
    this.logEventHelperProvider = logEventHelperProvider;
  }

  @Override
  public void injectMembers(DownloadAlarmReceiver instance) {
    // The provider is queried once per call, so each injected receiver gets whatever instance that
    // provider returns at that moment.
    injectLogEventHelper(instance, logEventHelperProvider.get());
  }

  public static MembersInjector<DownloadAlarmReceiver> create(
      Provider<AnalyticsTracker> logEventHelperProvider) {
    return new DownloadAlarmReceiver_MembersInjector(logEventHelperProvider);
  }

  public static void injectLogEventHelper(DownloadAlarmReceiver instance, AnalyticsTracker logEventHelper) {
    instance.logEventHelper = logEventHelper;
  }
}
