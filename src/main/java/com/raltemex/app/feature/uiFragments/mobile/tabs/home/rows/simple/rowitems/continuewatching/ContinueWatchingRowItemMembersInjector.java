package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching;

import javax.inject.Provider;

import com.raltemex.app.feature.ui.widget.cell.AssetRepository;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.app.util.AssetTextFormatter;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

/**
 * Static setters that write straight into the view's public fields. No field is set until its
 * method is called, and nothing is checked for null.
 */
public final class ContinueWatchingRowItemMembersInjector implements MembersInjector<ContinueWatchingRowItemView> {
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<AssetRepository> errorUiHandlerProvider;
  private final Provider<RecentlyWatchedModel> userListsRepositoryProvider;
  private final Provider<AssetTextFormatter> networkUtilProvider;
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public ContinueWatchingRowItemMembersInjector(Provider<AppSchedulers> schedulersProvider, Provider<AssetRepository> errorUiHandlerProvider, Provider<RecentlyWatchedModel> userListsRepositoryProvider, Provider<AssetTextFormatter> networkUtilProvider, Provider<UserSessionStore> userSessionStoreProvider) {
    this.schedulersProvider = schedulersProvider;
    this.errorUiHandlerProvider = errorUiHandlerProvider;
    this.userListsRepositoryProvider = userListsRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public void injectMembers(ContinueWatchingRowItemView instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectErrorUiHandler(instance, errorUiHandlerProvider.get());
    injectUserListsRepository(instance, userListsRepositoryProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

    public static void injectSchedulers(ContinueWatchingRowItemView instance, AppSchedulers schedulers) {
        instance.appSchedulers = schedulers;
    }

    /**
     * The AssetRepository is stored in assetLoader.
     */
    public static void injectErrorUiHandler(ContinueWatchingRowItemView instance,
                                            AssetRepository errorUiHandler) {
        instance.assetLoader = errorUiHandler;
    }

    public static void injectUserListsRepository(ContinueWatchingRowItemView instance,
                                                 RecentlyWatchedModel userListsRepository) {
        instance.recentlyWatched = userListsRepository;
    }

    /**
     * The AssetTextFormatter is stored in stringUtils.
     */
    public static void injectNetworkUtil(ContinueWatchingRowItemView instance,
                                         AssetTextFormatter networkUtil) {
        instance.stringUtils = networkUtil;
    }

    public static void injectUserSessionStore(ContinueWatchingRowItemView instance,
                                              UserSessionStore userSessionStore) {
        instance.userSessionStore = userSessionStore;
    }
}
