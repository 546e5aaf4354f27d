/*
 * Supplies IncorrectStateMapper instances to a Dagger graph. create() wraps one Provider, get()
 * resolves it and builds a new mapper on each call, and newIncorrectStateMapper() builds one from
 * a resolved value.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an IncorrectStateMapper, calling the held Provider's get() on every get().
 */
public final class IncorrectStateMapper_Factory implements Factory<IncorrectStateMapper> {
    private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;

    public IncorrectStateMapper_Factory(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
        // Checked only with assertions enabled; otherwise a null Provider surfaces at the first
        // get().
        assert commonLocalDownloadMapperProvider != null;
        this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
    }

    @Override
    public IncorrectStateMapper get() {
        return new IncorrectStateMapper(commonLocalDownloadMapperProvider.get());
    }

    public static Factory<IncorrectStateMapper> create(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
        return new IncorrectStateMapper_Factory(commonLocalDownloadMapperProvider);
    }

    public static IncorrectStateMapper newIncorrectStateMapper(Object commonLocalDownloadMapper) {
        // Casting from Object means a wrong argument type fails here at run time.
        return new IncorrectStateMapper((CommonLocalDownloadMapper) commonLocalDownloadMapper);
    }
}
