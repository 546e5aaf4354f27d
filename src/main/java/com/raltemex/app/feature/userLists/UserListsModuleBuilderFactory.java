/*
 * Builds UserlistPagingSource.UserlistPagingSourceFactory objects for Dagger from the repository
 * API and the lean-back detector. get reads both providers and passes the values to newInstance.
 * Each call returns a new factory object.
 */
package com.raltemex.app.feature.userLists;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory that creates the {@link UserlistPagingSource.UserlistPagingSourceFactory}.
 */
public final class UserListsModuleBuilderFactory implements Factory<UserlistPagingSource.UserlistPagingSourceFactory> {

    /**
     * Read only inside get, so the API instance is looked up each time a paging-source factory is
     * requested.
     */
    public final Provider<RepositoryApi> apiProvider;
    public final Provider<UserLeanbackDetector> detectorProvider;

    public UserListsModuleBuilderFactory(
            Provider<RepositoryApi> apiProvider,
            Provider<UserLeanbackDetector> detectorProvider) {
        this.apiProvider = apiProvider;
        this.detectorProvider = detectorProvider;
    }

    public static UserListsModuleBuilderFactory create(
            Provider<RepositoryApi> apiProvider,
            Provider<UserLeanbackDetector> detectorProvider) {
        return new UserListsModuleBuilderFactory(apiProvider, detectorProvider);
    }

    /**
     * Builds the paging-source factory straight from concrete dependencies, bypassing the
     * providers. The API comes first and the detector second, the same order the constructor
     * takes.
     */
    public static UserlistPagingSource.UserlistPagingSourceFactory newInstance(
            RepositoryApi api,
            UserLeanbackDetector detector) {
        return new UserlistPagingSource.UserlistPagingSourceFactory(api, detector);
    }

    @Override
    public UserlistPagingSource.UserlistPagingSourceFactory get() {
        // If apiProvider throws, detectorProvider is never queried.
        return newInstance(
                apiProvider.get(),
                detectorProvider.get());
    }
}
