/*
 * Fills the six injected fields of a ContinueWatchingOptionsMenu from providers that are held from
 * construction. injectMembers takes one value from each provider and passes it to a static setter
 * that writes the matching field. Callers that already hold the values can call those setters
 * directly. The menu must already exist, since nothing here creates it or checks the values for
 * null.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching;

import javax.inject.Provider;

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButtonViewModel;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.StartPlaybackUseCase;
import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.app.feature.userLists.blacklist.BlacklistModel;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

public final class ContinueWatchingMembersInjector
        implements MembersInjector<ContinueWatchingOptionsMenu> {
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<BlacklistModel> blacklistProvider;
  private final Provider<DownloadButtonViewModel.Factory> downloadButtonViewModelFactoryProvider;
  private final Provider<ErrorUiHandler> errorUiHandlerProvider;
  private final Provider<RepositoryApi> repositoryProvider;
  private final Provider<StartPlaybackUseCase> startPlaybackUseCaseProvider;

  public ContinueWatchingMembersInjector(Provider<AppSchedulers> schedulersProvider, Provider<BlacklistModel> blacklistProvider, Provider<DownloadButtonViewModel.Factory> downloadButtonViewModelFactoryProvider, Provider<ErrorUiHandler> errorUiHandlerProvider, Provider<RepositoryApi> repositoryProvider, Provider<StartPlaybackUseCase> startPlaybackUseCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.blacklistProvider = blacklistProvider;
    this.downloadButtonViewModelFactoryProvider = downloadButtonViewModelFactoryProvider;
    this.errorUiHandlerProvider = errorUiHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.startPlaybackUseCaseProvider = startPlaybackUseCaseProvider;
  }

  /**
   * Every provider is read at injection time, not at construction, so each call gets whatever
   * object the provider returns at that moment. The setters run in a fixed order, but each writes
   * a different field, so the order does not change the result.
   */
  @Override
  public void injectMembers(ContinueWatchingOptionsMenu instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectBlacklist(instance, blacklistProvider.get());
    injectDownloadButton(instance, downloadButtonViewModelFactoryProvider.get());
    injectErrorUiHandler(instance, errorUiHandlerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPlayButton(instance, startPlaybackUseCaseProvider.get());
  }


  /**
   * Each static setter only assigns one field of the menu. It does no checks, so passing null
   * leaves that field null.
   */
  public static void injectSchedulers(ContinueWatchingOptionsMenu instance, AppSchedulers schedulers) {
    instance.appSchedulers = schedulers;
  }

  public static void injectBlacklist(
      ContinueWatchingOptionsMenu instance, BlacklistModel blacklist) {
    instance.blacklistModel = blacklist;
  }

  public static void injectDownloadButton(ContinueWatchingOptionsMenu instance,
                                          DownloadButtonViewModel.Factory downloadButtonViewModelFactory) {
    instance.downloadViewModelFactory = downloadButtonViewModelFactory;
  }

  public static void injectErrorUiHandler(ContinueWatchingOptionsMenu instance, ErrorUiHandler errorUiHandler) {
    instance.errorUiHandler = errorUiHandler;
  }

  public static void injectRepository(ContinueWatchingOptionsMenu instance, RepositoryApi repository) {
    // The repository is stored in the menu's API field, whose name differs from this setter's
    // parameter.
    instance.showmaxApi = repository;
  }

  public static void injectPlayButton(ContinueWatchingOptionsMenu instance,
                                      StartPlaybackUseCase startPlaybackUseCase) {
    instance.startPlaybackUseCase = startPlaybackUseCase;
  }
}
