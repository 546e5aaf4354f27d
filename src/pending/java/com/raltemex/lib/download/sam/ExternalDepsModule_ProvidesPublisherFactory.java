/*
 * Supplies values of type ab by calling the module's providesPublisher on every get(). get()
 * throws on a null result, while proxyProvidesPublisher returns the module's value unchecked.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.bus.ab;

public final class ExternalDepsModule_ProvidesPublisherFactory implements Factory<ab> {
    private final ExternalDepsModule module;

    public ExternalDepsModule_ProvidesPublisherFactory(ExternalDepsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ab get() {
        // A null from the module throws a NullPointerException with this message rather than being
        // returned.
        return Preconditions.checkNotNull(this.module.providesPublisher(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ab> create(ExternalDepsModule module) {
        return new ExternalDepsModule_ProvidesPublisherFactory(module);
    }

    /**
     * Returns the module's value directly, with no Preconditions.checkNotNull wrapper.
     */
    public static ab proxyProvidesPublisher(ExternalDepsModule module) {
        return module.providesPublisher();
    }
}
