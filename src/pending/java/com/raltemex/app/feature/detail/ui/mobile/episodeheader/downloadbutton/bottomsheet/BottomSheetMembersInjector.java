package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet;

import com.raltemex.app.feature.analytics.DialogAnalytics;

import dagger.MembersInjector;

public final class BottomSheetMembersInjector implements MembersInjector<QueuedForWifiBottomSheet> {
  /**
   * Despite the parameter name, the value is stored in dialogAnalyticsFactory on the sheet.
   */
  public static void injectViewModelFactory(QueuedForWifiBottomSheet instance,
      DialogAnalytics.Factory viewModelFactory) {
    instance.dialogAnalyticsFactory = viewModelFactory;
  }
}
