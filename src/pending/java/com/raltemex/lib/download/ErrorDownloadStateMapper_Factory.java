/*
 * Lets a Dagger graph build ErrorDownloadStateMapper instances lazily. create() wraps the three
 * Providers in a factory, and each later get() resolves them and constructs a new mapper.
 * newErrorDownloadStateMapper() skips the Providers and builds a mapper straight from
 * already-resolved values.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import com.raltemex.lib.info.InfoProvider;

import javax.inject.Provider;

/**
 * Builds an ErrorDownloadStateMapper from three held Provider instances and keeps no mapper of its own.
 */
public final class ErrorDownloadStateMapper_Factory implements Factory<ErrorDownloadStateMapper> {
    private final Provider<LocalizedMessages> localizedMessagesProvider;
    private final Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider;
    private final Provider<InfoProvider> infoProvider;

    public ErrorDownloadStateMapper_Factory(Provider<LocalizedMessages> localizedMessagesProvider,
            Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
            Provider<InfoProvider> infoProvider) {
        // Java asserts run only when assertions are enabled, so with them off a null Provider is
        // stored here and fails later, at the first get(), with a NullPointerException.
        assert localizedMessagesProvider != null;
        this.localizedMessagesProvider = localizedMessagesProvider;
        assert commonLocalDownloadMapperProvider != null;
        this.commonLocalDownloadMapperProvider = commonLocalDownloadMapperProvider;
        assert infoProvider != null;
        this.infoProvider = infoProvider;
    }

    /**
     * Calls get() on every held Provider each time, in constructor-argument order.
     */
    @Override
    public ErrorDownloadStateMapper get() {
        // Since new is called on each call, two get() calls always return two distinct mapper
        // objects.
        return
                new ErrorDownloadStateMapper(localizedMessagesProvider.get(), commonLocalDownloadMapperProvider.get(), infoProvider.get());
    }

    public static Factory<ErrorDownloadStateMapper> create(Provider<LocalizedMessages> localizedMessagesProvider,
            Provider<CommonLocalDownloadMapper> commonLocalDownloadMapperProvider,
            Provider<InfoProvider> infoProvider) {
        return new ErrorDownloadStateMapper_Factory(localizedMessagesProvider, commonLocalDownloadMapperProvider, infoProvider);
    }

    public static ErrorDownloadStateMapper newErrorDownloadStateMapper(LocalizedMessages localizedMessages,
            Object commonLocalDownloadMapper, InfoProvider infoProvider) {
        // The Object parameter is cast here, so a wrong type surfaces only at run time as a
        // ClassCastException, while null passes the cast unchanged.
        return new ErrorDownloadStateMapper(
                localizedMessages, (CommonLocalDownloadMapper) commonLocalDownloadMapper, infoProvider);
    }
}
