package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching;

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
