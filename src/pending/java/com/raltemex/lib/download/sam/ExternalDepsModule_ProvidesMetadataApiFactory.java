/*
 * Supplies a MetadataApi by delegating to the stored module's providesMetadataApi on every call.
 * get() refuses a null result, and proxyProvidesMetadataApi passes the value through unchecked.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.net.MetadataApi;

public final class ExternalDepsModule_ProvidesMetadataApiFactory implements Factory<MetadataApi> {
    private final ExternalDepsModule module;

    public ExternalDepsModule_ProvidesMetadataApiFactory(ExternalDepsModule module) {
        // This only guards the field when the JVM runs with assertions on, so it is no substitute
        // for a real null check.
        assert module != null;
        this.module = module;
    }

    @Override
    public MetadataApi get() {
        // A null from providesMetadataApi becomes a NullPointerException that carries this
        // message, so it never reaches the consumer.
        return Preconditions.checkNotNull(this.module.providesMetadataApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MetadataApi> create(ExternalDepsModule module) {
        return new ExternalDepsModule_ProvidesMetadataApiFactory(module);
    }

    /**
     * Skips the Preconditions.checkNotNull wrapper and message used by get().
     */
    public static MetadataApi proxyProvidesMetadataApi(ExternalDepsModule module) {
        return module.providesMetadataApi();
    }
}
