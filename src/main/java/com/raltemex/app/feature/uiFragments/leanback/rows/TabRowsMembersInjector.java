/*
 * Fills the injected fields of a TabRowsLeanbackFragment with eight dependencies, one from each
 * provider. injectMembers reads the providers in a fixed order and hands each result to a static
 * injectX method that makes a single field assignment. Those static methods can also be called on
 * their own to set one field. The fields are written directly, so they must be visible from this
 * package. Several field names differ from the provider and parameter names, so the method body,
 * not its name, tells which field receives a value.
 */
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

public final class TabRowsMembersInjector implements MembersInjector<TabRowsLeanbackFragment> {
  private final Provider<PlayButtonResolver> billboardHelperProvider;
  private final Provider<BlacklistUserListController> blacklistUserListProvider;
  private final Provider<ConnectionTypeInfo> connectionInfoProvider;
  private final Provider<ErrorMapper> errorHandlerProvider;
  private final Provider<MyHomeSuitability> myHomeFeatureProvider;
  private final Provider<MyHomeRows> myHomeMapperProvider;
  private final Provider<PosterDataSource.Factory> posterDataLoaderFactoryProvider;
  private final Provider<WatchlistManager> userListsProvider;

  /**
   * Only stores the providers, so no dependency is created here. A failing provider surfaces when
   * injectMembers runs.
   */
  public TabRowsMembersInjector(Provider<PlayButtonResolver> billboardHelperProvider, Provider<BlacklistUserListController> blacklistUserListProvider, Provider<ConnectionTypeInfo> connectionInfoProvider, Provider<ErrorMapper> errorHandlerProvider, Provider<MyHomeSuitability> myHomeFeatureProvider, Provider<MyHomeRows> myHomeMapperProvider, Provider<PosterDataSource.Factory> posterDataLoaderFactoryProvider, Provider<WatchlistManager> userListsProvider) {
    this.billboardHelperProvider = billboardHelperProvider;
    this.blacklistUserListProvider = blacklistUserListProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.myHomeFeatureProvider = myHomeFeatureProvider;
    this.myHomeMapperProvider = myHomeMapperProvider;
    this.posterDataLoaderFactoryProvider = posterDataLoaderFactoryProvider;
    this.userListsProvider = userListsProvider;
  }

  @Override
  public void injectMembers(TabRowsLeanbackFragment instance) {
    // Each get() runs once per injectMembers call. If one throws, the fields assigned before it
    // stay set and the later ones stay unassigned.
    injectBillboardHelper(instance, billboardHelperProvider.get());
    injectBlacklistUserList(instance, blacklistUserListProvider.get());
    injectConnectionInfo(instance, connectionInfoProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectMyHomeFeature(instance, myHomeFeatureProvider.get());
    injectMyHomeMapper(instance, myHomeMapperProvider.get());
    injectPosterDataLoaderFactory(instance, posterDataLoaderFactoryProvider.get());
    injectUserLists(instance, userListsProvider.get());
  }

    public static void injectBillboardHelper(TabRowsLeanbackFragment instance, PlayButtonResolver billboardHelper) {
        // The PlayButtonResolver is stored in billboardHelper.
        instance.billboardHelper = billboardHelper;
    }

    public static void injectBlacklistUserList(TabRowsLeanbackFragment instance, BlacklistUserListController blacklistUserList) {
        // The BlacklistUserListController goes into blacklistUserList, a different field from
        // watchlistUserList below.
        instance.blacklistUserList = blacklistUserList;
    }

    public static void injectConnectionInfo(TabRowsLeanbackFragment instance, ConnectionTypeInfo connectionInfo) {
        // The value is stored as connectionTypeInfo, not connectionInfo.
        instance.connectionTypeInfo = connectionInfo;
    }

    public static void injectErrorHandler(TabRowsLeanbackFragment instance, ErrorMapper errorHandler) {
        // The ErrorMapper goes into errorCodeMapper.
        instance.errorCodeMapper = errorHandler;
    }

    public static void injectMyHomeFeature(TabRowsLeanbackFragment instance, MyHomeSuitability myHomeFeature) {
        // MyHomeSuitability is kept in myHomeFeature.
        instance.myHomeFeature = myHomeFeature;
    }

    public static void injectMyHomeMapper(TabRowsLeanbackFragment instance, MyHomeRows myHomeMapper) {
        // MyHomeRows is stored as myHomeMapper.
        instance.myHomeMapper = myHomeMapper;
    }

    public static void injectPosterDataLoaderFactory(TabRowsLeanbackFragment instance, PosterDataSource.Factory posterDataLoaderFactory) {
        // The PosterDataSource.Factory goes into posterDataLoaderFactory.
        instance.posterDataLoaderFactory = posterDataLoaderFactory;
    }

    public static void injectUserLists(TabRowsLeanbackFragment instance, WatchlistManager userLists) {
        // The WatchlistManager goes into watchlistUserList, not a field named userLists.
        instance.watchlistUserList = userLists;
    }
}
