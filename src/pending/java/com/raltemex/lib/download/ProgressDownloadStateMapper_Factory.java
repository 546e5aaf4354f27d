/*
 * Supplies ProgressDownloadStateMapper instances to a Dagger graph. create() stores three
 * Providers in a factory whose get() resolves each of them and passes the results to a new mapper.
 * newProgressDownloadStateMapper() builds the mapper from already-resolved values instead.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import com.raltemex.lib.download.downloader.DownloadDirFactory;

import javax.inject.Provider;

/**
 * Builds a ProgressDownloadStateMapper from three held Provider instances, one per constructor
 * argument.
 */
public final class ProgressDownloadStateMapper_Factory implements Factory<ProgressDownloadStateMapper> {
    private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;
    private final Provider<ServerDatesMapper> serverDatesMapperProvider;
    private final Provider<DownloadDirFactory> downloadDirFactoryProvider;

    public ProgressDownloadStateMapper_Factory(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
            Provider<ServerDatesMapper> serverDatesMapperProvider,
            Provider<DownloadDirFactory> downloadDirFactoryProvider) {
        // These three asserts guard only when assertions are enabled; otherwise a null Provider is
        // stored and fails at the first get().
        assert commonLocalDownloadMapperProvider != null;
        this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
        assert serverDatesMapperProvider != null;
        this.serverDatesMapperProvider = serverDatesMapperProvider;
        assert downloadDirFactoryProvider != null;
        this.downloadDirFactoryProvider = downloadDirFactoryProvider;
    }

    /**
     * Calls get() on all three held Provider instances on every call, in constructor-argument order.
     */
    @Override
    public ProgressDownloadStateMapper get() {
        // Each call builds a separate mapper, so this factory never hands out the same mapper
        // instance twice.
        return
                new ProgressDownloadStateMapper(commonLocalDownloadMapperProvider.get(), serverDatesMapperProvider.get(), downloadDirFactoryProvider.get());
    }

    public static Factory<ProgressDownloadStateMapper> create(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
            Provider<ServerDatesMapper> serverDatesMapperProvider, Provider<DownloadDirFactory> downloadDirFactoryProvider) {
        return new ProgressDownloadStateMapper_Factory(commonLocalDownloadMapperProvider, serverDatesMapperProvider, downloadDirFactoryProvider);
    }

    public static ProgressDownloadStateMapper newProgressDownloadStateMapper(
            Object commonLocalDownloadMapper, Object serverDatesMapper, DownloadDirFactory downloadDirFactory) {
        // The first two arguments arrive as Object and are cast, so a wrong type fails here with
        // ClassCastException. downloadDirFactory is already typed and passes through unchanged.
        return new ProgressDownloadStateMapper(
                (CommonLocalDownloadMapper) commonLocalDownloadMapper, (ServerDatesMapper) serverDatesMapper, downloadDirFactory);
    }
}
