/*
 * Produces SyncPlugin objects for Dagger from eleven providers covering user sync, preflight,
 * schedulers, app events, user lists, downloads, UI config, the user session and casting. The
 * constructor and create() only store the providers. get() resolves each provider once, in field
 * order, and passes the values positionally to newInstance, which calls the SyncPlugin
 * constructor. No state is shared between calls beyond the stored providers.
 */
package com.raltemex.app.config;

import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.cast.lib.CastService;
import com.raltemex.app.feature.preflight.lib.Preflight;
import com.raltemex.app.feature.uiFragments.leanback.myHome.BlacklistUserListController;
import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.app.feature.userLists.WatchlistManager;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.app.RxAppEvents;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory<SyncPlugin>, this is what Dagger asks whenever a SyncPlugin is needed. newInstance
 * always uses new, so any reuse of one plugin must come from scoping outside this class.
 */
public final class ShellConfigFactory implements Factory<SyncPlugin> {
  public final Provider<UserSyncManager> userManagerProvider;

  public final Provider<Preflight> preflightProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<RxAppEvents> rxAppEventsProvider;

  /**
   * Field names here do not always match their types. This one supplies a RecentlyWatchedModel,
   * userListsStoreProvider supplies a WatchlistManager and offlineStoreProvider supplies a
   * UiConfigService, so go by the declared type when tracing a dependency.
   */
  public final Provider<RecentlyWatchedModel> userListsManagerProvider;

  public final Provider<WatchlistManager> userListsStoreProvider;

  public final Provider<BlacklistUserListController> myHomeControllerProvider;

  public final Provider<DownloadsToolkit> downloadsToolkitProvider;

  public final Provider<UiConfigService> offlineStoreProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<CastService> castManagerProvider;

  /**
   * Stores the providers without calling get() on any of them, so building the factory creates
   * none of the eleven dependencies.
   */
  public ShellConfigFactory(Provider<UserSyncManager> userManagerProvider,
      Provider<Preflight> preflightProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<RxAppEvents> rxAppEventsProvider,
      Provider<RecentlyWatchedModel> userListsManagerProvider,
      Provider<WatchlistManager> userListsStoreProvider,
      Provider<BlacklistUserListController> myHomeControllerProvider,
      Provider<DownloadsToolkit> downloadsToolkitProvider,
      Provider<UiConfigService> offlineStoreProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<CastService> castManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.preflightProvider = preflightProvider;
    this.schedulersProvider = schedulersProvider;
    this.rxAppEventsProvider = rxAppEventsProvider;
    this.userListsManagerProvider = userListsManagerProvider;
    this.userListsStoreProvider = userListsStoreProvider;
    this.myHomeControllerProvider = myHomeControllerProvider;
    this.downloadsToolkitProvider = downloadsToolkitProvider;
    this.offlineStoreProvider = offlineStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.castManagerProvider = castManagerProvider;
  }

  @Override
  public SyncPlugin get() {
    // Each provider is queried exactly once per call, left to right. If a provider throws,
    // construction stops before any SyncPlugin exists, and providers later in the list are not
    // queried.
    return newInstance(userManagerProvider.get(), preflightProvider.get(), schedulersProvider.get(), rxAppEventsProvider.get(), userListsManagerProvider.get(), userListsStoreProvider.get(), myHomeControllerProvider.get(), downloadsToolkitProvider.get(), offlineStoreProvider.get(), sessionStoreProvider.get(), castManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; like it, this resolves nothing.
   */
  public static ShellConfigFactory create(Provider<UserSyncManager> userManagerProvider,
      Provider<Preflight> preflightProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<RxAppEvents> rxAppEventsProvider,
      Provider<RecentlyWatchedModel> userListsManagerProvider,
      Provider<WatchlistManager> userListsStoreProvider,
      Provider<BlacklistUserListController> myHomeControllerProvider,
      Provider<DownloadsToolkit> downloadsToolkitProvider,
      Provider<UiConfigService> offlineStoreProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<CastService> castManagerProvider) {
    return new ShellConfigFactory(userManagerProvider, preflightProvider, schedulersProvider, rxAppEventsProvider, userListsManagerProvider, userListsStoreProvider, myHomeControllerProvider, downloadsToolkitProvider, offlineStoreProvider, sessionStoreProvider, castManagerProvider);
  }

  /**
   * Arguments are forwarded strictly by position, so a change to the SyncPlugin constructor's
   * parameter order must be mirrored both here and in the argument list built by get().
   */
  public static SyncPlugin newInstance(UserSyncManager userManager, Preflight preflight,
      AppSchedulers schedulers, RxAppEvents rxAppEvents, RecentlyWatchedModel userListsManager,
      WatchlistManager userListsStore, BlacklistUserListController myHomeController,
      DownloadsToolkit downloadsToolkit, UiConfigService offlineStore,
      UserSessionStore sessionStore, CastService castManager) {
    return new SyncPlugin(userManager, preflight, schedulers, rxAppEvents, userListsManager, userListsStore, myHomeController, downloadsToolkit, offlineStore, sessionStore, castManager);
  }
}
