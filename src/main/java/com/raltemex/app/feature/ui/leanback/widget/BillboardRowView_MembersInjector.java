/*
 * Fills the dependency fields of a BillboardRowView from eleven javax.inject providers, one per
 * dependency. The constructor only stores the providers. Each injectMembers call asks every
 * provider for an instance and passes it to a matching static method, which writes one field of
 * the view directly. The static methods can also be called on their own to set a single field
 * without touching the others.
 */
package com.raltemex.app.feature.ui.leanback.widget;

import javax.inject.Provider;

import com.raltemex.app.feature.auth.RxAuthenticator;
import com.raltemex.app.feature.detail.ui.mobile.AssetTextFormatter;
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader;
import com.raltemex.app.feature.ui.widget.cell.EventLabelFormatter;
import com.raltemex.app.feature.ui.widget.cell.AssetRepository;
import com.raltemex.app.feature.userLists.SportEventsUserlistManager;
import com.raltemex.app.feature.userLists.WatchlistManager;
import com.raltemex.app.util.AssetClickRouter;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.MembersInjector;

public final class BillboardRowView_MembersInjector implements MembersInjector<BillboardRowView> {
  /**
   * Providers are held, not resolved, when the injector is built; get() is called only inside
   * injectMembers, so dependencies are looked up again for each view that is injected.
   */
  private final Provider<UserSessionStore> userSessionStoreProvider;
  private final Provider<RxAuthenticator> rxAuthenticatorProvider;
  private final Provider<AssetRepository> assetLoaderProvider;
  private final Provider<WatchlistManager> watchlistUserListProvider;
  private final Provider<ContinueWatchingLoader> loadContinueWatchingProvider;
  private final Provider<SportEventsUserlistManager> sportEventsUserlistProvider;
  private final Provider<AssetTextFormatter> metadataHelperProvider;
  private final Provider<AssetClickRouter> onAssetClickRouterProvider;
  private final Provider<EventLabelFormatter> eventFormatterProvider;
  private final Provider<PlayButtonResolver> billboardHelperProvider;
  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Each argument is stored in the field of the same name, and the order of the arguments matches
   * the order of the fields.
   */
  public BillboardRowView_MembersInjector(Provider<UserSessionStore> userSessionStoreProvider, Provider<RxAuthenticator> rxAuthenticatorProvider, Provider<AssetRepository> assetLoaderProvider, Provider<WatchlistManager> watchlistUserListProvider, Provider<ContinueWatchingLoader> loadContinueWatchingProvider, Provider<SportEventsUserlistManager> sportEventsUserlistProvider, Provider<AssetTextFormatter> metadataHelperProvider, Provider<AssetClickRouter> onAssetClickRouterProvider, Provider<EventLabelFormatter> eventFormatterProvider, Provider<PlayButtonResolver> billboardHelperProvider, Provider<AppSchedulers> appSchedulersProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.rxAuthenticatorProvider = rxAuthenticatorProvider;
    this.assetLoaderProvider = assetLoaderProvider;
    this.watchlistUserListProvider = watchlistUserListProvider;
    this.loadContinueWatchingProvider = loadContinueWatchingProvider;
    this.sportEventsUserlistProvider = sportEventsUserlistProvider;
    this.metadataHelperProvider = metadataHelperProvider;
    this.onAssetClickRouterProvider = onAssetClickRouterProvider;
    this.eventFormatterProvider = eventFormatterProvider;
    this.billboardHelperProvider = billboardHelperProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public void injectMembers(BillboardRowView instance) {
    // Calls get() on all eleven providers in a fixed order every time. Whether a call returns a
    // shared or a fresh object depends on how that provider is bound. Results are assigned without
    // any null check.
    injectUserSessionStore(instance, userSessionStoreProvider.get());
    injectAuthenticator(instance, rxAuthenticatorProvider.get());
    injectCellActions(instance, assetLoaderProvider.get());
    injectUserListsStore(instance, watchlistUserListProvider.get());
    injectContinueWatching(instance, loadContinueWatchingProvider.get());
    injectUserListsHelper(instance, sportEventsUserlistProvider.get());
    injectDetailPresenter(instance, metadataHelperProvider.get());
    injectUtilHelper(instance, onAssetClickRouterProvider.get());
    injectCellRenderer(instance, eventFormatterProvider.get());
    injectActionsListener(instance, billboardHelperProvider.get());
    injectAppSchedulers(instance, appSchedulersProvider.get());
  }


    /**
     * Each static method writes exactly the field used in its body, and several method names do
     * not match that field. For example, injectCellActions sets assetLoader, and
     * injectDetailPresenter sets metadataHelper.
     */
    public static void injectUserSessionStore(BillboardRowView instance, UserSessionStore userSessionStore) {
        instance.userSessionStore = userSessionStore;
    }

    public static void injectAuthenticator(BillboardRowView instance, RxAuthenticator rxAuthenticator) {
        instance.rxAuthenticator = rxAuthenticator;
    }

    public static void injectCellActions(BillboardRowView instance, AssetRepository assetLoader) {
        instance.assetLoader = assetLoader;
    }

    /**
     * Writes the watchlistUserList field with the WatchlistManager supplied by
     * watchlistUserListProvider.
     */
    public static void injectUserListsStore(BillboardRowView instance, WatchlistManager watchlistUserList) {
        instance.watchlistUserList = watchlistUserList;
    }

    public static void injectContinueWatching(BillboardRowView instance, ContinueWatchingLoader loadContinueWatching) {
        instance.loadContinueWatching = loadContinueWatching;
    }

    public static void injectUserListsHelper(BillboardRowView instance, SportEventsUserlistManager sportEventsUserlist) {
        instance.sportEventsUserlist = sportEventsUserlist;
    }

    public static void injectDetailPresenter(BillboardRowView instance, AssetTextFormatter metadataHelper) {
        instance.metadataHelper = metadataHelper;
    }

    /**
     * Writes the onAssetClickRouter field with the AssetClickRouter from
     * onAssetClickRouterProvider.
     */
    public static void injectUtilHelper(BillboardRowView instance, AssetClickRouter onAssetClickRouter) {
        instance.onAssetClickRouter = onAssetClickRouter;
    }

    public static void injectCellRenderer(BillboardRowView instance, EventLabelFormatter eventFormatter) {
        instance.eventFormatter = eventFormatter;
    }

    /**
     * Writes the billboardHelper field with the PlayButtonResolver supplied by
     * billboardHelperProvider.
     */
    public static void injectActionsListener(BillboardRowView instance, PlayButtonResolver billboardHelper) {
        instance.billboardHelper = billboardHelper;
    }

    public static void injectAppSchedulers(BillboardRowView instance, AppSchedulers appSchedulers) {
        instance.appSchedulers = appSchedulers;
    }
}
