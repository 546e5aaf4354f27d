package com.raltemex.app.feature.downloads;

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.ObserveDownloadStateUseCase;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

/**
 * Assigns DownloadView's injected fields directly. Each field stays unset until its method runs,
 * so injection must finish before the view reads them.
 */
public final class DownloadViewMembersInjector implements MembersInjector<DownloadView> {
  public static void injectUseCase(DownloadView instance,
      ObserveDownloadStateUseCase observeDownloadStateUseCase) {
    instance.observeDownloadStateUseCase = observeDownloadStateUseCase;
  }

  public static void injectUserLists(DownloadView instance, RecentlyWatchedModel recentlyWatched) {
    instance.recentlyWatched = recentlyWatched;
  }

  public static void injectSchedulers(DownloadView instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
