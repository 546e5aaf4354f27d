package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching;

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButtonViewModel;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.StartPlaybackUseCase;
import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.app.feature.userLists.blacklist.BlacklistModel;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

/**
 * Static setters for ContinueWatchingOptionsMenu fields. Each writes one public field and checks
 * nothing.
 */
public final class ContinueWatchingMembersInjector
        implements MembersInjector<ContinueWatchingOptionsMenu> {

  public static void injectSchedulers(ContinueWatchingOptionsMenu instance, AppSchedulers schedulers) {
    instance.appSchedulers = schedulers;
  }

  public static void injectBlacklist(
      ContinueWatchingOptionsMenu instance, BlacklistModel blacklist) {
    instance.blacklistModel = blacklist;
  }

  /**
   * Stores the factory itself, not a built DownloadButtonViewModel.
   */
  public static void injectDownloadButton(ContinueWatchingOptionsMenu instance,
                                          DownloadButtonViewModel.Factory downloadButtonViewModelFactory) {
    instance.downloadViewModelFactory = downloadButtonViewModelFactory;
  }

  public static void injectErrorUiHandler(ContinueWatchingOptionsMenu instance, ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }

  /**
   * The RepositoryApi is stored in showmaxApi.
   */
  public static void injectRepository(ContinueWatchingOptionsMenu instance, RepositoryApi repository) {
    instance.showmaxApi = repository;
  }

  public static void injectPlayButton(ContinueWatchingOptionsMenu instance,
                                      StartPlaybackUseCase startPlaybackUseCase) {
    instance.startPlaybackUseCase = startPlaybackUseCase;
  }
}
