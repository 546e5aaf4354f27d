/*
 * Supplies the ParametrizedAction that ActionModule.providesExpireLocalDownloadAction produces
 * from an ExpireLocalDownloadAction. get() resolves that action from its provider. The static
 * helper passes it to the module and rejects a null result with a NullPointerException.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.sam.ExpireLocalDownloadAction;
import com.raltemex.lib.download.sam.ParametrizedAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionModule_ProvidesExpireLocalDownloadActionFactory implements Factory<ParametrizedAction> {
    private final ActionModule module;
    /**
     * Sole dependency; whatever ParametrizedAction the module builds from it is what get()
     * returns.
     */
    private final Provider<ExpireLocalDownloadAction> expireLocalDownloadActionProvider;

    public ActionModule_ProvidesExpireLocalDownloadActionFactory(ActionModule module, Provider<ExpireLocalDownloadAction> expireLocalDownloadActionProvider) {
        this.module = module;
        this.expireLocalDownloadActionProvider = expireLocalDownloadActionProvider;
    }

    public static ActionModule_ProvidesExpireLocalDownloadActionFactory create(ActionModule module, Provider<ExpireLocalDownloadAction> expireLocalDownloadActionProvider) {
        return new ActionModule_ProvidesExpireLocalDownloadActionFactory(module, expireLocalDownloadActionProvider);
    }

    public static ParametrizedAction providesExpireLocalDownloadAction(ActionModule instance, ExpireLocalDownloadAction expireLocalDownloadAction) {
        return Preconditions.checkNotNullFromProvides(instance.providesExpireLocalDownloadAction(expireLocalDownloadAction));
    }

    @Override
    public ParametrizedAction get() {
        // Resolves the provider anew on each call; nothing is stored between calls.
        return providesExpireLocalDownloadAction(module, expireLocalDownloadActionProvider.get());
    }
}
