/*
 * Supplies ExpiredDownloadStateMapper instances to a Dagger graph in two ways: through create()
 * and get(), which resolve the single Provider on each call, or directly through
 * newExpiredDownloadStateMapper() from an already-resolved value.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ExpiredDownloadStateMapper, calling the held Provider's get() on every get().
 */
public final class ExpiredDownloadStateMapper_Factory implements Factory<ExpiredDownloadStateMapper> {
    private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;

    public ExpiredDownloadStateMapper_Factory(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
        // With assertions disabled, a null Provider is accepted here and fails only at the first
        // get().
        assert commonLocalDownloadMapperProvider != null;
        this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
    }

    @Override
    public ExpiredDownloadStateMapper get() {
        return new ExpiredDownloadStateMapper(commonLocalDownloadMapperProvider.get());
    }

    public static Factory<ExpiredDownloadStateMapper> create(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
        return new ExpiredDownloadStateMapper_Factory(commonLocalDownloadMapperProvider);
    }

    public static ExpiredDownloadStateMapper newExpiredDownloadStateMapper(
            Object commonLocalDownloadMapper) {
        // An argument that is not a CommonLocalDownloadMapper fails this cast with
        // ClassCastException.
        return new ExpiredDownloadStateMapper((CommonLocalDownloadMapper) commonLocalDownloadMapper);
    }
}
