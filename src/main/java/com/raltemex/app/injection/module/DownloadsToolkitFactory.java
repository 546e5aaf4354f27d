/*
 * Assembles the DownloadsToolkit from nine dependencies by calling
 * DownloadsModule.createDownloadsToolkit. The factory holds one Provider per dependency. get()
 * resolves all nine in constructor order and forwards them, with the module, to the static
 * provideInstance, which rejects a null toolkit with a NullPointerException. No instance is cached
 * here, so every get() resolves the full set of inputs again and makes a new call into the module.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import com.raltemex.app.data.remote.tmp.ShowmaxDownloadNetwork;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.error.ErrorMapper;
import com.raltemex.lib.info.AdIdsProvider;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class DownloadsToolkitFactory implements Factory<DownloadsToolkit> {
    /**
     * Owner of createDownloadsToolkit, held for the factory's lifetime and reused on every get().
     */
    public final DownloadsModule module;
    /**
     * All providers below are stored unresolved; no dependency is created until get() runs.
     */
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<UserSessionStore> userSessionStoreProvider;
    public final Provider<ShowmaxDownloadNetwork> downloadNetworkProvider;
    public final Provider<InfoProvider> infoProviderProvider;
    public final Provider<ErrorMapper> errorMapperProvider;
    public final Provider<AdIdsProvider> adIdsProviderProvider;
    public final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

    /**
     * The constructor only stores references; it neither resolves the providers nor checks them
     * for null.
     */
    public DownloadsToolkitFactory(DownloadsModule downloadsModule, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<EventLogger> eventLoggerProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<ShowmaxDownloadNetwork> downloadNetworkProvider, Provider<InfoProvider> infoProviderProvider, Provider<ErrorMapper> errorMapperProvider, Provider<AdIdsProvider> adIdsProviderProvider, Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
        this.module = downloadsModule;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.userSessionStoreProvider = userSessionStoreProvider;
        this.downloadNetworkProvider = downloadNetworkProvider;
        this.infoProviderProvider = infoProviderProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.adIdsProviderProvider = adIdsProviderProvider;
        this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
    }

    @Override
    public DownloadsToolkit get() {
        // Java evaluates these get() calls left to right, so Context is created first and
        // UserLeanbackDetector last. Every dependency is resolved even if the module ignores one
        // of them, and an exception from any provider aborts the call before the module is
        // reached.
        return provideInstance(this.module, this.contextProvider.get(), this.okHttpClientProvider.get(), this.eventLoggerProvider.get(), this.userSessionStoreProvider.get(), this.downloadNetworkProvider.get(), this.infoProviderProvider.get(), this.errorMapperProvider.get(), this.adIdsProviderProvider.get(), this.userLeanbackDetectorProvider.get());
    }

    /**
     * Static entry point for building the factory; it is equivalent to calling the constructor
     * with the same ten arguments.
     */
    public static DownloadsToolkitFactory create(DownloadsModule downloadsModule, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<EventLogger> eventLoggerProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<ShowmaxDownloadNetwork> downloadNetworkProvider, Provider<InfoProvider> infoProviderProvider, Provider<ErrorMapper> errorMapperProvider, Provider<AdIdsProvider> adIdsProviderProvider, Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
        return new DownloadsToolkitFactory(downloadsModule, contextProvider, okHttpClientProvider, eventLoggerProvider, userSessionStoreProvider, downloadNetworkProvider, infoProviderProvider, errorMapperProvider, adIdsProviderProvider, userLeanbackDetectorProvider);
    }

    /**
     * Static form for callers holding instances. The argument order must match
     * createDownloadsToolkit; every type is distinct, so a swap fails to compile.
     */
    public static DownloadsToolkit provideInstance(DownloadsModule downloadsModule, Context context, OkHttpClient okHttpClient, EventLogger eventLogger, UserSessionStore userSessionStore, ShowmaxDownloadNetwork downloadNetwork, InfoProvider infoProvider, ErrorMapper errorMapper, AdIdsProvider adIdsProvider, UserLeanbackDetector userLeanbackDetector) {
        // A null from createDownloadsToolkit surfaces here as a NullPointerException, not later at
        // the point of use.
        return Preconditions.checkNotNullFromProvides(downloadsModule.createDownloadsToolkit(context, okHttpClient, eventLogger, userSessionStore, downloadNetwork, infoProvider, errorMapper, adIdsProvider, userLeanbackDetector));
    }
}
