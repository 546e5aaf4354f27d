/*
 * Supplies NewDownloadStateMapper instances to a Dagger graph in two ways: lazily through create()
 * and get(), with the one Provider resolved on each get(), or directly through
 * newNewDownloadStateMapper().
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NewDownloadStateMapper, calling the held Provider's get() on every get().
 */
public final class NewDownloadStateMapper_Factory implements Factory<NewDownloadStateMapper> {
    private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;

    public NewDownloadStateMapper_Factory(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
        // Enforced only when assertions are enabled; with them off a null Provider is kept and
        // fails at the first get().
        assert commonLocalDownloadMapperProvider != null;
        this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
    }

    @Override
    public NewDownloadStateMapper get() {
        return new NewDownloadStateMapper(commonLocalDownloadMapperProvider.get());
    }

    public static Factory<NewDownloadStateMapper> create(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
        return new NewDownloadStateMapper_Factory(commonLocalDownloadMapperProvider);
    }

    public static NewDownloadStateMapper newNewDownloadStateMapper(
            Object commonLocalDownloadMapper) {
        // A wrong argument type fails this cast with ClassCastException.
        return new NewDownloadStateMapper((CommonLocalDownloadMapper) commonLocalDownloadMapper);
    }
}
