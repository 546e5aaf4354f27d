/*
 * Supplies ReadyDownloadStateMapper instances to a Dagger graph from five dependencies. create()
 * stores five Providers in a factory whose get() resolves all of them and passes the results, in a
 * fixed order, to a new mapper. newReadyDownloadStateMapper() takes resolved values instead: four
 * are typed as Object and cast, and one is already typed as DownloadDirFactory.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import com.raltemex.lib.download.downloader.DownloadDirFactory;

import javax.inject.Provider;

/**
 * Builds a ReadyDownloadStateMapper from five held Provider instances, one per constructor argument.
 */
public final class ReadyDownloadStateMapper_Factory implements Factory<ReadyDownloadStateMapper> {
    /**
     * There is one Provider per mapper constructor parameter; each is held for the factory's
     * lifetime and resolved again on each get().
     */
    private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;
    private final Provider<MediaInfoFactory> mediaInfoFactoryProvider;
    private final Provider<DrmInfoFactory> drmInfoFactoryProvider;
    private final Provider<ServerDatesMapper> serverDatesMapperProvider;
    private final Provider<DownloadDirFactory> downloadDirFactoryProvider;

    public ReadyDownloadStateMapper_Factory(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
            Provider<MediaInfoFactory> mediaInfoFactoryProvider,
            Provider<DrmInfoFactory> drmInfoFactoryProvider,
            Provider<ServerDatesMapper> serverDatesMapperProvider,
            Provider<DownloadDirFactory> downloadDirFactoryProvider) {
        // Each assert runs only when assertions are enabled; with them off a null Provider is
        // stored, and the failure appears at the first get() as a NullPointerException.
        assert commonLocalDownloadMapperProvider != null;
        this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
        assert mediaInfoFactoryProvider != null;
        this.mediaInfoFactoryProvider = mediaInfoFactoryProvider;
        assert drmInfoFactoryProvider != null;
        this.drmInfoFactoryProvider = drmInfoFactoryProvider;
        assert serverDatesMapperProvider != null;
        this.serverDatesMapperProvider = serverDatesMapperProvider;
        assert downloadDirFactoryProvider != null;
        this.downloadDirFactoryProvider = downloadDirFactoryProvider;
    }

    /**
     * Calls get() on all five held Provider instances on every call. The argument order must match the
     * ReadyDownloadStateMapper constructor.
     */
    @Override
    public ReadyDownloadStateMapper get() {
        // Java evaluates these arguments left to right, so the Providers are resolved in field
        // order, from the common mapper first to the download-directory factory last. A Provider
        // that throws stops construction before the later ones are called.
        return new ReadyDownloadStateMapper(commonLocalDownloadMapperProvider.get(),
                mediaInfoFactoryProvider.get(),
                drmInfoFactoryProvider.get(),
                serverDatesMapperProvider.get(),
                downloadDirFactoryProvider.get());
    }

    public static Factory<ReadyDownloadStateMapper> create(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
            Provider<MediaInfoFactory> mediaInfoFactoryProvider,
            Provider<DrmInfoFactory> drmInfoFactoryProvider,
            Provider<ServerDatesMapper> serverDatesMapperProvider,
            Provider<DownloadDirFactory> downloadDirFactoryProvider) {
        return new ReadyDownloadStateMapper_Factory(commonLocalDownloadMapperProvider, mediaInfoFactoryProvider, drmInfoFactoryProvider,
                serverDatesMapperProvider, downloadDirFactoryProvider);
    }

    public static ReadyDownloadStateMapper newReadyDownloadStateMapper(Object commonLocalDownloadMapper,
            Object mediaInfoFactory, Object drmInfoFactory, Object serverDatesMapper,
            DownloadDirFactory downloadDirFactory) {
        // The four Object arguments are cast here, so a value of the wrong type fails at run time
        // with ClassCastException rather than at compile time, while null passes every cast.
        return new ReadyDownloadStateMapper((CommonLocalDownloadMapper) commonLocalDownloadMapper,
                (MediaInfoFactory) mediaInfoFactory, (DrmInfoFactory) drmInfoFactory, (ServerDatesMapper) serverDatesMapper,
                downloadDirFactory);
    }
}
