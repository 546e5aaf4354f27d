/*
 * Fills the five injected fields of a ContinueWatchingRowItemView: schedulers, asset repository,
 * recently-watched model, text formatter and session store. injectMembers reads each provider once
 * per call and hands the value to a static setter that assigns one field. Those setters can also
 * be called on their own with values the caller already has.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching;

import javax.inject.Provider;

import com.raltemex.app.feature.ui.widget.cell.AssetRepository;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.app.util.AssetTextFormatter;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

public final class ContinueWatchingRowItemMembersInjector implements MembersInjector<ContinueWatchingRowItemView> {
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<AssetRepository> assetLoaderProvider;
  private final Provider<RecentlyWatchedModel> recentlyWatchedProvider;
  private final Provider<AssetTextFormatter> stringUtilsProvider;
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public ContinueWatchingRowItemMembersInjector(Provider<AppSchedulers> schedulersProvider, Provider<AssetRepository> assetLoaderProvider, Provider<RecentlyWatchedModel> recentlyWatchedProvider, Provider<AssetTextFormatter> stringUtilsProvider, Provider<UserSessionStore> userSessionStoreProvider) {
    this.schedulersProvider = schedulersProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.recentlyWatchedProvider = recentlyWatchedProvider;
    this.stringUtilsProvider = stringUtilsProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  /**
   * Providers are read again on every call, so injecting the same view twice replaces all five
   * fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ContinueWatchingRowItemView instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectAssetLoader(instance, assetLoaderProvider.get());
    injectRecentlyWatched(instance, recentlyWatchedProvider.get());
    injectStringUtils(instance, stringUtilsProvider.get());
    injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

    public static void injectSchedulers(ContinueWatchingRowItemView instance, AppSchedulers schedulers) {
        instance.appSchedulers = schedulers;
    }

    /**
     * The AssetRepository is stored in the view's assetLoader field, which is named after the
     * provider rather than the type.
     */
    public static void injectAssetLoader(ContinueWatchingRowItemView instance,
                                            AssetRepository assetLoader) {
        instance.assetLoader = assetLoader;
    }

    public static void injectRecentlyWatched(ContinueWatchingRowItemView instance,
                                                 RecentlyWatchedModel recentlyWatched) {
        instance.recentlyWatched = recentlyWatched;
    }

    /**
     * The AssetTextFormatter goes into the field called stringUtils, so look for it under that
     * name when reading the view.
     */
    public static void injectStringUtils(ContinueWatchingRowItemView instance,
                                         AssetTextFormatter stringUtils) {
        instance.stringUtils = stringUtils;
    }

    public static void injectUserSessionStore(ContinueWatchingRowItemView instance,
                                              UserSessionStore userSessionStore) {
        instance.userSessionStore = userSessionStore;
    }
}
