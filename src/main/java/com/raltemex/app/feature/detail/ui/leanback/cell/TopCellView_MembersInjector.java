/*
 * Fills seven dependency fields of a TopCellView, each from its own provider, ranging from
 * schedulers and the user session store to the watchlist manager. injectMembers asks each provider
 * for one value per call and assigns the values in a fixed order. Each assignment goes through a
 * static helper that can also be called on its own with a ready value. The helpers write the
 * fields directly, so TopCellView must expose them to this package, and nothing here checks the
 * values for null.
 */
package com.raltemex.app.feature.detail.ui.leanback.cell;

import com.raltemex.app.feature.auth.RxAuthenticator;
import com.raltemex.app.feature.detail.ui.mobile.AssetTextFormatter;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader;
import com.raltemex.app.feature.userLists.WatchlistManager;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopCellView_MembersInjector implements MembersInjector<TopCellView> {
    @Override
    public void injectMembers(TopCellView instance) {
        // Assignments follow the provider order; if a provider throws, the run stops and the
        // remaining fields are left as they were.
        injectSchedulers(instance, schedulersProvider.get());
        injectUserSessionStore(instance, userSessionStoreProvider.get());
        injectRxAuthenticator(instance, rxAuthenticatorProvider.get());
        injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
        injectLoadContinueWatching(instance, loadContinueWatchingProvider.get());
        injectMetadataHelper(instance, metadataHelperProvider.get());
        injectWatchlistUserList(instance, watchlistUserListProvider.get());
    }

    /**
     * Overwrites any value the field already held, as do the other helpers below.
     */
    public static void injectSchedulers(TopCellView instance, AppSchedulers schedulers) {
        instance.schedulers = schedulers;
    }

    public static void injectUserSessionStore(TopCellView instance, UserSessionStore userSessionStore) {
        instance.userSessionStore = userSessionStore;
    }

    public static void injectRxAuthenticator(TopCellView instance, RxAuthenticator rxAuthenticator) {
        instance.rxAuthenticator = rxAuthenticator;
    }

    public static void injectDeviceConfiguration(TopCellView instance,
        DeviceConfiguration deviceConfiguration) {
        instance.deviceConfiguration = deviceConfiguration;
    }

    public static void injectLoadContinueWatching(TopCellView instance,
        ContinueWatchingLoader loadContinueWatching) {
        instance.loadContinueWatching = loadContinueWatching;
    }

    public static void injectMetadataHelper(TopCellView instance,
        AssetTextFormatter metadataHelper) {
        instance.metadataHelper = metadataHelper;
    }

    public static void injectWatchlistUserList(TopCellView instance,
        WatchlistManager watchlistUserList) {
        instance.watchlistUserList = watchlistUserList;
    }

    /**
     * Providers are kept instead of values, so each injectMembers call may receive new instances,
     * depending on what each Provider returns.
     */
    private final Provider<AppSchedulers> schedulersProvider;

    private final Provider<UserSessionStore> userSessionStoreProvider;

    private final Provider<RxAuthenticator> rxAuthenticatorProvider;

    private final Provider<DeviceConfiguration> deviceConfigurationProvider;

    private final Provider<ContinueWatchingLoader> loadContinueWatchingProvider;

    private final Provider<AssetTextFormatter> metadataHelperProvider;

    private final Provider<WatchlistManager> watchlistUserListProvider;

    /**
     * Only stores the providers, and nothing is resolved until injectMembers runs; the parameter
     * order matches both the field order and the order used in injectMembers.
     */
    public TopCellView_MembersInjector(Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> userSessionStoreProvider,
        Provider<RxAuthenticator> rxAuthenticatorProvider, Provider<DeviceConfiguration> deviceConfigurationProvider,
        Provider<ContinueWatchingLoader> loadContinueWatchingProvider, Provider<AssetTextFormatter> metadataHelperProvider,
        Provider<WatchlistManager> watchlistUserListProvider) {
        this.schedulersProvider = schedulersProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.rxAuthenticatorProvider = rxAuthenticatorProvider;
        this.deviceConfigurationProvider = deviceConfigurationProvider;
        this.loadContinueWatchingProvider = loadContinueWatchingProvider;
        this.metadataHelperProvider = metadataHelperProvider;
        this.watchlistUserListProvider = watchlistUserListProvider;
    }
}
