/*
 * Supplies a SyncDownloadSuccessModel to Dagger by delegating to
 * ActionModule.providesSyncDownloadSuccessModelOther. The constructor keeps the module and three
 * providers. Each get() call pulls one value from each provider, passes the three values to the
 * module method and rejects a null result. The static create method builds the factory from the
 * same four arguments.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesSyncDownloadSuccessModelOtherFactory implements Factory<SyncDownloadSuccessModel> {
    private final ActionModule module;
    private final Provider<SyncRemoteDownloadsModel> remoteDownloadsModelProvider;
    private final Provider<ScheduleLongTermExpirationAction> longTermExpirationActionProvider;
    private final Provider<DownloadStateResolver> downloadStateProvider;

    /**
     * Each argument is checked with assert, which only runs when the JVM has assertions enabled.
     */
    public ActionModule_ProvidesSyncDownloadSuccessModelOtherFactory(ActionModule module, Provider<SyncRemoteDownloadsModel> remoteDownloadsModelProvider, Provider<ScheduleLongTermExpirationAction> longTermExpirationActionProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        assert module != null;
        this.module = module;
        assert remoteDownloadsModelProvider != null;
        this.remoteDownloadsModelProvider = remoteDownloadsModelProvider;
        assert longTermExpirationActionProvider != null;
        this.longTermExpirationActionProvider = longTermExpirationActionProvider;
        assert downloadStateProvider != null;
        this.downloadStateProvider = downloadStateProvider;
    }

    @Override
    public SyncDownloadSuccessModel get() {
        // Provider values are fetched on every call, so whether callers share one model depends on
        // how the providers and the module method are scoped. A null result becomes a
        // NullPointerException carrying the message shown.
        return Preconditions.checkNotNull(module.providesSyncDownloadSuccessModelOther(remoteDownloadsModelProvider.get(), longTermExpirationActionProvider.get(), downloadStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SyncDownloadSuccessModel> create(ActionModule module, Provider<SyncRemoteDownloadsModel> remoteDownloadsModelProvider, Provider<ScheduleLongTermExpirationAction> longTermExpirationActionProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        return new ActionModule_ProvidesSyncDownloadSuccessModelOtherFactory(module, remoteDownloadsModelProvider, longTermExpirationActionProvider, downloadStateProvider);
    }
}
