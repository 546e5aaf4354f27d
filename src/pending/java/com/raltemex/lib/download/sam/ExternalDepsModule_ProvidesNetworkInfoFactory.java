/*
 * Supplies NetworkInfo by delegating to the module's providesNetworkInfo. The only state is the
 * module reference fixed at construction, so calls to get() differ only by what the module
 * returns.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.info.NetworkInfo;

public final class ExternalDepsModule_ProvidesNetworkInfoFactory implements Factory<NetworkInfo> {
    private final ExternalDepsModule module;

    public ExternalDepsModule_ProvidesNetworkInfoFactory(ExternalDepsModule module) {
        // Enforced only when assertions are enabled; without them, a null module surfaces as a
        // NullPointerException inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public NetworkInfo get() {
        // The result passes through Dagger's Preconditions.checkNotNull, so a null from the module
        // throws here and is not handed on.
        return Preconditions.checkNotNull(this.module.providesNetworkInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkInfo> create(ExternalDepsModule module) {
        return new ExternalDepsModule_ProvidesNetworkInfoFactory(module);
    }

    /**
     * Unlike get(), this does not pass the result through Preconditions.checkNotNull.
     */
    public static NetworkInfo proxyProvidesNetworkInfo(ExternalDepsModule module) {
        return module.providesNetworkInfo();
    }
}
