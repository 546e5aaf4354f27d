package com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress;

import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

public final class ProgressViewMembersInjector implements MembersInjector<ProgressView> {
  /**
   * The loader is written to loadContinueWatchingModel. Both fields stay null until these setters
   * run.
   */
  public static void injectContinueWatching(ProgressView instance,
      ContinueWatchingLoader continueWatching) {
    instance.loadContinueWatchingModel = continueWatching;
  }

  public static void injectSchedulers(ProgressView instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
