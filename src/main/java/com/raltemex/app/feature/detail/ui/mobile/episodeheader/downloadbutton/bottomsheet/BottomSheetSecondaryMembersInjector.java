/*
 * Sets the sheetAnalyticsFactory field of a WaitingForNetworkBottomSheet from a Provider of
 * DialogAnalytics.DialogAnalyticsFactory. The steps match the QueuedForWifiBottomSheet injector,
 * but this one targets the other sheet type.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet;

import javax.inject.Provider;

import com.raltemex.app.feature.analytics.DialogAnalytics;

import dagger.MembersInjector;

public final class BottomSheetSecondaryMembersInjector implements MembersInjector<WaitingForNetworkBottomSheet> {
  private final Provider<DialogAnalytics.DialogAnalyticsFactory> viewModelFactoryProvider;

  public BottomSheetSecondaryMembersInjector(Provider<DialogAnalytics.DialogAnalyticsFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WaitingForNetworkBottomSheet instance) {
    // Resolves the provider once per call, so each sheet instance gets the value the provider
    // returns at injection time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WaitingForNetworkBottomSheet instance,
      DialogAnalytics.DialogAnalyticsFactory viewModelFactory) {
    instance.sheetAnalyticsFactory = viewModelFactory;
  }
}
