/*
 * Supplies the ParametrizedAction that ActionModule.providesFindAndDeleteRemoteDownload builds
 * from a FindAndDeleteRemoteDownload. get() resolves that one dependency and the static helper
 * forwards it to the stored module. The helper turns a null return into a NullPointerException via
 * checkNotNullFromProvides.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.FindAndDeleteRemoteDownload;
import com.raltemex.lib.download.sam.ParametrizedAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesFindAndDeleteRemoteDownloadFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    private final Provider<FindAndDeleteRemoteDownload> actionProvider;

    public ActionModule_ProvidesFindAndDeleteRemoteDownloadFactory(ActionModule module, Provider<FindAndDeleteRemoteDownload> actionProvider) {
        this.module = module;
        this.actionProvider = actionProvider;
    }

    public static ActionModule_ProvidesFindAndDeleteRemoteDownloadFactory create(ActionModule module, Provider<FindAndDeleteRemoteDownload> actionProvider) {
        return new ActionModule_ProvidesFindAndDeleteRemoteDownloadFactory(module, actionProvider);
    }

    /**
     * Static form for callers that already hold the dependency and want the same null check
     * without a provider.
     */
    public static ParametrizedAction providesFindAndDeleteRemoteDownload(ActionModule instance, FindAndDeleteRemoteDownload findAndDeleteRemoteDownload) {
        return Preconditions.checkNotNullFromProvides(instance.providesFindAndDeleteRemoteDownload(findAndDeleteRemoteDownload));
    }

    @Override
    public ParametrizedAction get() {
        // Each call resolves the provider again; no result is cached.
        return providesFindAndDeleteRemoteDownload(module, actionProvider.get());
    }
}
