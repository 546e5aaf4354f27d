package com.raltemex.app.feature.uiFragments.leanback.rows;

import javax.inject.Provider;

import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterDataSource;
import com.raltemex.app.feature.ui.leanback.widget.PlayButtonResolver;
import com.raltemex.app.feature.uiFragments.leanback.myHome.BlacklistUserListController;
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeRows;
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeSuitability;
import com.raltemex.app.feature.userLists.WatchlistManager;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into TabRowsLeanbackFragment fields, so those fields must stay
 * non-private. Each method sets one field and can run in any order.
 */
public final class TabRowsMembersInjector implements MembersInjector<TabRowsLeanbackFragment> {
  private final Provider<PlayButtonResolver> adapterProvider;
  private final Provider<BlacklistUserListController> presenterProvider;
  private final Provider<ConnectionTypeInfo> connectionInfoProvider;
  private final Provider<ErrorMapper> errorHandlerProvider;
  private final Provider<MyHomeSuitability> listenerProvider;
  private final Provider<MyHomeRows> callbackProvider;
  private final Provider<PosterDataSource.Factory> posterCallbackProvider;
  private final Provider<WatchlistManager> userListsProvider;

  public TabRowsMembersInjector(Provider<PlayButtonResolver> adapterProvider, Provider<BlacklistUserListController> presenterProvider, Provider<ConnectionTypeInfo> connectionInfoProvider, Provider<ErrorMapper> errorHandlerProvider, Provider<MyHomeSuitability> listenerProvider, Provider<MyHomeRows> callbackProvider, Provider<PosterDataSource.Factory> posterCallbackProvider, Provider<WatchlistManager> userListsProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.listenerProvider = listenerProvider;
    this.callbackProvider = callbackProvider;
    this.posterCallbackProvider = posterCallbackProvider;
    this.userListsProvider = userListsProvider;
  }

  @Override
  public void injectMembers(TabRowsLeanbackFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConnectionInfo(instance, connectionInfoProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectListener(instance, listenerProvider.get());
    injectCallback(instance, callbackProvider.get());
    injectPosterCallback(instance, posterCallbackProvider.get());
    injectUserLists(instance, userListsProvider.get());
  }

    /**
     * Field names differ from parameter names throughout this class, so when renaming, match each
     * field by its type.
     */
    public static void injectAdapter(TabRowsLeanbackFragment instance, PlayButtonResolver adapter) {
        instance.billboardHelper = adapter;
    }

    /**
     * The controller is stored in blacklistUserList, which is the only place this fragment
     * receives it.
     */
    public static void injectPresenter(TabRowsLeanbackFragment instance, BlacklistUserListController presenter) {
        instance.blacklistUserList = presenter;
    }

    public static void injectConnectionInfo(TabRowsLeanbackFragment instance, ConnectionTypeInfo connectionInfo) {
        instance.connectionTypeInfo = connectionInfo;
    }

    public static void injectErrorHandler(TabRowsLeanbackFragment instance, ErrorMapper errorHandler) {
        instance.errorCodeMapper = errorHandler;
    }

    public static void injectListener(TabRowsLeanbackFragment instance, MyHomeSuitability listener) {
        instance.myHomeFeature = listener;
    }

    public static void injectCallback(TabRowsLeanbackFragment instance, MyHomeRows callback) {
        instance.myHomeMapper = callback;
    }

    public static void injectPosterCallback(TabRowsLeanbackFragment instance, PosterDataSource.Factory posterCallback) {
        instance.posterDataLoaderFactory = posterCallback;
    }

    public static void injectUserLists(TabRowsLeanbackFragment instance, WatchlistManager userLists) {
        instance.watchlistUserList = userLists;
    }
}
