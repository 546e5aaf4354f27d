/*
 * Fills a ProgressView's loader and scheduler fields from two Dagger providers. injectMembers
 * reads the ContinueWatchingLoader provider first and the AppSchedulers provider second, handing
 * each value to a static setter that assigns it straight to the view's field. The setters can also
 * be called separately when only one field needs setting.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress;

import javax.inject.Provider;

import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

public final class ProgressViewMembersInjector implements MembersInjector<ProgressView> {
  private final Provider<ContinueWatchingLoader> continueWatchingProvider;
  private final Provider<AppSchedulers> schedulersProvider;

  public ProgressViewMembersInjector(Provider<ContinueWatchingLoader> continueWatchingProvider, Provider<AppSchedulers> schedulersProvider) {
    this.continueWatchingProvider = continueWatchingProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(ProgressView instance) {
    injectContinueWatching(instance, continueWatchingProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectContinueWatching(ProgressView instance,
      ContinueWatchingLoader continueWatching) {
    // The loader is stored in loadContinueWatchingModel, a field whose name differs from the
    // parameter's.
    instance.loadContinueWatchingModel = continueWatching;
  }

  public static void injectSchedulers(ProgressView instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
