/*
 * Produces StartPlaybackUseCase instances from eleven providers. They supply a
 * CastConnectionObserver, a RecentlyWatchedModel, a PlayerIntentFactory, a CastLauncher,
 * schedulers, a DownloadMetadataFactory, PIN protection, a PlaybackGate, connection type info, an
 * alert dialog factory and the user session store. get() resolves every provider in constructor
 * order and passes the values by position to newInstance, which calls the StartPlaybackUseCase
 * constructor. Each get() builds a new use case, so whether the dependencies are shared between
 * use cases depends on the providers.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton;

import com.raltemex.app.feature.auth.PinProtection;
import com.raltemex.app.feature.auth.PlaybackGate;
import com.raltemex.app.feature.cast.lib.CastLauncher;
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog;
import com.raltemex.app.feature.player.lib.PlayerIntentFactory;
import com.raltemex.app.feature.player.lib.metadata.factory.DownloadMetadataFactory;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayButtonPresenterFactory implements Factory<StartPlaybackUseCase> {
  /**
   * Despite its name, presenterProvider supplies a CastConnectionObserver, which becomes the first
   * constructor argument of StartPlaybackUseCase.
   */
  public final Provider<CastConnectionObserver> presenterProvider;

  public final Provider<RecentlyWatchedModel> userListsProvider;

  public final Provider<PlayerIntentFactory> playerProvider;

  public final Provider<CastLauncher> castProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<DownloadMetadataFactory> metadataFactoryProvider;

  public final Provider<PinProtection> pinProtectionProvider;

  /**
   * Supplies a PlaybackGate, which is passed on as the auth argument.
   */
  public final Provider<PlaybackGate> authProvider;

  public final Provider<ConnectionTypeInfo> connectionTypeProvider;

  public final Provider<RxAlertDialog.Factory> alertDialogProvider;

  public final Provider<UserSessionStore> userSessionProvider;

  public PlayButtonPresenterFactory(Provider<CastConnectionObserver> presenterProvider,
      Provider<RecentlyWatchedModel> userListsProvider,
      Provider<PlayerIntentFactory> playerProvider, Provider<CastLauncher> castProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<DownloadMetadataFactory> metadataFactoryProvider,
      Provider<PinProtection> pinProtectionProvider, Provider<PlaybackGate> authProvider,
      Provider<ConnectionTypeInfo> connectionTypeProvider,
      Provider<RxAlertDialog.Factory> alertDialogProvider,
      Provider<UserSessionStore> userSessionProvider) {
    this.presenterProvider = presenterProvider;
    this.userListsProvider = userListsProvider;
    this.playerProvider = playerProvider;
    this.castProvider = castProvider;
    this.schedulersProvider = schedulersProvider;
    this.metadataFactoryProvider = metadataFactoryProvider;
    this.pinProtectionProvider = pinProtectionProvider;
    this.authProvider = authProvider;
    this.connectionTypeProvider = connectionTypeProvider;
    this.alertDialogProvider = alertDialogProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public StartPlaybackUseCase get() {
    // The eleven values are passed by position. All eleven types are distinct, so putting them out
    // of order fails to compile instead of wiring the wrong dependency. If any provider's get()
    // throws, no use case is built and the exception propagates.
    return newInstance(presenterProvider.get(), userListsProvider.get(), playerProvider.get(), castProvider.get(), schedulersProvider.get(), metadataFactoryProvider.get(), pinProtectionProvider.get(), authProvider.get(), connectionTypeProvider.get(), alertDialogProvider.get(), userSessionProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same eleven providers in the same order.
   */
  public static PlayButtonPresenterFactory create(Provider<CastConnectionObserver> presenterProvider,
      Provider<RecentlyWatchedModel> userListsProvider,
      Provider<PlayerIntentFactory> playerProvider, Provider<CastLauncher> castProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<DownloadMetadataFactory> metadataFactoryProvider,
      Provider<PinProtection> pinProtectionProvider, Provider<PlaybackGate> authProvider,
      Provider<ConnectionTypeInfo> connectionTypeProvider,
      Provider<RxAlertDialog.Factory> alertDialogProvider,
      Provider<UserSessionStore> userSessionProvider) {
    return new PlayButtonPresenterFactory(presenterProvider, userListsProvider, playerProvider, castProvider, schedulersProvider, metadataFactoryProvider, pinProtectionProvider, authProvider, connectionTypeProvider, alertDialogProvider, userSessionProvider);
  }

  /**
   * Builds the use case directly from values a caller already holds. The parameter names
   * presenter, userLists, player and auth stand for the cast observer, the recently watched model,
   * the intent factory and the playback gate.
   */
  public static StartPlaybackUseCase newInstance(CastConnectionObserver presenter,
      RecentlyWatchedModel userLists, PlayerIntentFactory player, CastLauncher cast,
      AppSchedulers schedulers, DownloadMetadataFactory metadataFactory,
      PinProtection pinProtection, PlaybackGate auth, ConnectionTypeInfo connectionTypeInfo,
      RxAlertDialog.Factory alertDialogFactory, UserSessionStore userSessionStore) {
    return new StartPlaybackUseCase(presenter, userLists, player, cast, schedulers, metadataFactory, pinProtection, auth, connectionTypeInfo, alertDialogFactory, userSessionStore);
  }
}
