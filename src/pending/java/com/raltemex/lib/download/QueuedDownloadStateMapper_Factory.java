/*
 * Supplies QueuedDownloadStateMapper instances to a Dagger graph. create() wraps two Providers,
 * get() resolves both and constructs a new mapper each time, and newQueuedDownloadStateMapper()
 * builds one directly from resolved values.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a QueuedDownloadStateMapper from two held Provider instances, one per constructor argument.
 */
public final class QueuedDownloadStateMapper_Factory implements Factory<QueuedDownloadStateMapper> {
    private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;
    private final Provider<ServerDatesMapper> serverDatesMapperProvider;

    public QueuedDownloadStateMapper_Factory(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
            Provider<ServerDatesMapper> serverDatesMapperProvider) {
        // Both null checks run only with assertions enabled; with them off a null Provider is
        // stored and fails at the first get().
        assert commonLocalDownloadMapperProvider != null;
        this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
        assert serverDatesMapperProvider != null;
        this.serverDatesMapperProvider = serverDatesMapperProvider;
    }

    /**
     * Calls get() on both held Provider instances on every call.
     */
    @Override
    public QueuedDownloadStateMapper get() {
        // The CommonLocalDownloadMapper Provider is resolved before the ServerDatesMapper
        // Provider, following Java's left-to-right argument evaluation.
        return new QueuedDownloadStateMapper(commonLocalDownloadMapperProvider.get(), serverDatesMapperProvider.get());
    }

    public static Factory<QueuedDownloadStateMapper> create(Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
            Provider<ServerDatesMapper> serverDatesMapperProvider) {
        return new QueuedDownloadStateMapper_Factory(commonLocalDownloadMapperProvider, serverDatesMapperProvider);
    }

    public static QueuedDownloadStateMapper newQueuedDownloadStateMapper(
            Object commonLocalDownloadMapper, Object serverDatesMapper) {
        // Both arguments are cast from Object, so a wrong type for either fails here with
        // ClassCastException.
        return new QueuedDownloadStateMapper((CommonLocalDownloadMapper) commonLocalDownloadMapper,
                (ServerDatesMapper) serverDatesMapper);
    }
}
