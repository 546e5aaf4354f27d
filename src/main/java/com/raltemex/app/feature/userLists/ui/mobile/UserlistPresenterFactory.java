/*
 * Builds UserlistPresenter objects for Dagger from three providers. Those providers supply the
 * outputs of the paging-source factory, the WatchlistManager factory and the RecentlyWatchedModel
 * factory, so building a presenter pulls in the whole user-list dependency chain. get reads each
 * provider once and passes the values to newInstance, which calls the presenter constructor.
 */
package com.raltemex.app.feature.userLists.ui.mobile;

import com.raltemex.app.feature.userLists.UserlistPagingSource;
import com.raltemex.app.feature.userLists.WatchlistManager;
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that creates the {@link UserlistPresenter}.
 */
public final class UserlistPresenterFactory implements Factory<UserlistPresenter> {

    /**
     * Supplies the paging-source factory, which is passed to the presenter first.
     */
    public final Provider<UserlistPagingSource.UserlistPagingSourceFactory> builderProvider;
    /**
     * Despite the field name, this provider supplies a WatchlistManager.
     */
    public final Provider<WatchlistManager> viewModelProvider;
    /**
     * Despite the field name, this provider supplies a RecentlyWatchedModel.
     */
    public final Provider<RecentlyWatchedModel> helperProvider;

    public UserlistPresenterFactory(
        Provider<UserlistPagingSource.UserlistPagingSourceFactory> builderProvider,
        Provider<WatchlistManager> viewModelProvider,
        Provider<RecentlyWatchedModel> helperProvider) {
        this.builderProvider = builderProvider;
        this.viewModelProvider = viewModelProvider;
        this.helperProvider = helperProvider;
    }

    public static UserlistPresenterFactory create(
        Provider<UserlistPagingSource.UserlistPagingSourceFactory> builderProvider,
        Provider<WatchlistManager> viewModelProvider,
        Provider<RecentlyWatchedModel> helperProvider) {
        return new UserlistPresenterFactory(builderProvider, viewModelProvider, helperProvider);
}

    /**
     * The argument order must match the presenter constructor: paging-source factory,
     * WatchlistManager, RecentlyWatchedModel.
     */
    public static UserlistPresenter newInstance(UserlistPagingSource.UserlistPagingSourceFactory builder, WatchlistManager viewModel, RecentlyWatchedModel helper) {
        return new UserlistPresenter(builder, viewModel, helper);
    }

    @Override
    public UserlistPresenter get() {
        // Each get call constructs a new presenter and queries all three providers again.
        return newInstance(
                builderProvider.get(),
                viewModelProvider.get(),
                helperProvider.get());
    }
}
