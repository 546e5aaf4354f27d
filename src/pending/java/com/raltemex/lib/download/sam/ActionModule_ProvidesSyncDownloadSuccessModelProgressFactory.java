/*
 * Supplies a SyncDownloadSuccessModel by delegating to
 * ActionModule.providesSyncDownloadSuccessModelProgress. Its inputs and output type match the
 * factory for providesSyncDownloadSuccessModelOther, and only the module method called differs.
 * get() pulls a remote-downloads model, a long-term expiration action and a state resolver from
 * the stored providers in that order, hands them to the module and rejects a null result. create
 * is the static way to build the factory.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesSyncDownloadSuccessModelProgressFactory implements Factory<SyncDownloadSuccessModel> {
    private final ActionModule module;
    private final Provider<SyncRemoteDownloadsModel> remoteDownloadsModelProvider;
    private final Provider<ScheduleLongTermExpirationAction> longTermExpirationActionProvider;
    private final Provider<DownloadStateResolver> downloadStateProvider;

    /**
     * The module and all three providers are required, but assert only enforces this when
     * assertions are enabled.
     */
    public ActionModule_ProvidesSyncDownloadSuccessModelProgressFactory(ActionModule module, Provider<SyncRemoteDownloadsModel> remoteDownloadsModelProvider, Provider<ScheduleLongTermExpirationAction> longTermExpirationActionProvider, Provider<DownloadStateResolver> downloadStateProvider) {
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
        // Nothing is cached here. Every get() asks each provider again and calls the module method
        // again, and a null from the module throws NullPointerException with the message given.
        return Preconditions.checkNotNull(module.providesSyncDownloadSuccessModelProgress(remoteDownloadsModelProvider.get(), longTermExpirationActionProvider.get(), downloadStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SyncDownloadSuccessModel> create(ActionModule module, Provider<SyncRemoteDownloadsModel> remoteDownloadsModelProvider, Provider<ScheduleLongTermExpirationAction> longTermExpirationActionProvider, Provider<DownloadStateResolver> downloadStateProvider) {
        return new ActionModule_ProvidesSyncDownloadSuccessModelProgressFactory(module, remoteDownloadsModelProvider, longTermExpirationActionProvider, downloadStateProvider);
    }
}
