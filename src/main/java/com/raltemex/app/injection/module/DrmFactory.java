/*
 * Adapts the library-level DrmFactory into a ModularDrmCallback.Factory binding: get() resolves
 * the library DrmFactory from its provider and passes it to SinglePlayerModule.provideDrmFactory.
 * The library type is written fully qualified because this class has the same simple name.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.singleplayer.ModularDrmCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DrmFactory implements Factory<ModularDrmCallback.Factory> {
    public final SinglePlayerModule module;
    public final Provider<com.raltemex.lib.singleplayer.drm.DrmFactory> drmProvider;

    public DrmFactory(SinglePlayerModule module, Provider<com.raltemex.lib.singleplayer.drm.DrmFactory> drmProvider) {
        this.module = module;
        this.drmProvider = drmProvider;
    }

    public static DrmFactory create(SinglePlayerModule module, Provider<com.raltemex.lib.singleplayer.drm.DrmFactory> drmProvider) {
        return new DrmFactory(module, drmProvider);
    }

    /**
     * Static entry point for callers that already hold the library factory; it fails with
     * NullPointerException if the module returns null.
     */
    public static ModularDrmCallback.Factory provideDrm(SinglePlayerModule module, com.raltemex.lib.singleplayer.drm.DrmFactory drmFactory) {
        return Preconditions.checkNotNullFromProvides(module.provideDrmFactory(drmFactory));
    }

    @Override
    public ModularDrmCallback.Factory get() {
        return provideDrm(module, drmProvider.get());
    }
}
