/*
 * Builds a ShareViewModel for Dagger from an AppSchedulers and a ShareAnalytics. get pulls one
 * instance from each provider and passes both to newInstance, which calls the constructor.
 */
package com.raltemex.lib.share.dialog;

import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.share.ShareAnalytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Provides instances of ShareViewModel */
public final class ShareViewModelFactory implements Factory<ShareViewModel> {

  public final Provider<AppSchedulers> schedulersProvider;
  public final Provider<ShareAnalytics> shareProvider;

  public ShareViewModelFactory(Provider<AppSchedulers> schedulersProvider, Provider<ShareAnalytics> shareProvider) {
    this.schedulersProvider = schedulersProvider;
    this.shareProvider = shareProvider;
  }

  /**
   * Asks both providers again on every call, so each call returns a new ShareViewModel.
   */
  @Override
  public ShareViewModel get() {
    return newInstance(schedulersProvider.get(), shareProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static ShareViewModelFactory create(Provider<AppSchedulers> schedulersProvider, Provider<ShareAnalytics> shareProvider) {
    return new ShareViewModelFactory(schedulersProvider, shareProvider);
  }

  public static ShareViewModel newInstance(AppSchedulers schedulers, ShareAnalytics share) {
    return new ShareViewModel(schedulers, share);
  }
}
