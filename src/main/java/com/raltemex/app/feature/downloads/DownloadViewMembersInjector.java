/*
 * Fills three fields of an existing DownloadView from providers: the ObserveDownloadStateUseCase,
 * the RecentlyWatchedModel and the AppSchedulers. injectMembers resolves each provider in turn and
 * hands the result to a static helper that assigns exactly one field. The static helpers also let
 * other code set a single field without going through providers.
 */
package com.raltemex.app.feature.downloads;

import javax.inject.Provider;

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.ObserveDownloadStateUseCase;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

public final class DownloadViewMembersInjector implements MembersInjector<DownloadView> {
  private final Provider<ObserveDownloadStateUseCase> observeDownloadStateUseCaseProvider;
  private final Provider<RecentlyWatchedModel> recentlyWatchedProvider;
  private final Provider<AppSchedulers> schedulersProvider;

  public DownloadViewMembersInjector(Provider<ObserveDownloadStateUseCase> observeDownloadStateUseCaseProvider, Provider<RecentlyWatchedModel> recentlyWatchedProvider, Provider<AppSchedulers> schedulersProvider) {
    this.observeDownloadStateUseCaseProvider = observeDownloadStateUseCaseProvider;
    this.recentlyWatchedProvider = recentlyWatchedProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public void injectMembers(DownloadView instance) {
    // Order is use case, then recently watched model, then schedulers. If a later provider throws,
    // the earlier fields have already been assigned.
    injectUseCase(instance, observeDownloadStateUseCaseProvider.get());
    injectUserLists(instance, recentlyWatchedProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectUseCase(DownloadView instance,
      ObserveDownloadStateUseCase observeDownloadStateUseCase) {
    // Direct field assignment, so DownloadView must expose this field to code in the same package.
    instance.observeDownloadStateUseCase = observeDownloadStateUseCase;
  }

  public static void injectUserLists(DownloadView instance, RecentlyWatchedModel recentlyWatched) {
    // Only this field is written; the view's other state is left as it was.
    instance.recentlyWatched = recentlyWatched;
  }

  public static void injectSchedulers(DownloadView instance, AppSchedulers schedulers) {
    // Nothing else on the view is triggered when the schedulers are set; the method is a plain
    // field write.
    instance.schedulers = schedulers;
  }
}
