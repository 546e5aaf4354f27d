package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.a.a_2;

/**
 * Builds an IncorrectStateMapper, calling the held a_2's get() on every get().
 */
public final class IncorrectStateMapper_Factory implements Factory<IncorrectStateMapper> {
    private final a_2<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;

    public IncorrectStateMapper_Factory(a_2<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
        // Skipped unless assertions are enabled; a null then fails in get().
        assert commonLocalDownloadMapperProvider != null;
        this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
    }

    @Override
    public IncorrectStateMapper get() {
        return new IncorrectStateMapper(commonLocalDownloadMapperProvider.get());
    }

    public static Factory<IncorrectStateMapper> create(a_2<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider) {
        return new IncorrectStateMapper_Factory(commonLocalDownloadMapperProvider);
    }

    /**
     * Any other type throws ClassCastException; null passes the cast.
     */
    public static IncorrectStateMapper newIncorrectStateMapper(Object commonLocalDownloadMapper) {
        return new IncorrectStateMapper((CommonLocalDownloadMapper) commonLocalDownloadMapper);
    }
}
