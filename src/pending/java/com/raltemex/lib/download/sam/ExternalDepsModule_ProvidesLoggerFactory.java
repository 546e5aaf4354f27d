/*
 * Supplies a Logger by calling providesLogger on the module given at construction. Nothing is
 * cached, so each get() asks the module again. get() turns a null result into an exception, while
 * the static proxy returns whatever the module gives.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.log.Logger;

public final class ExternalDepsModule_ProvidesLoggerFactory implements Factory<Logger> {
    private final ExternalDepsModule module;

    public ExternalDepsModule_ProvidesLoggerFactory(ExternalDepsModule module) {
        // This check runs only when assertions are enabled; otherwise a null module is stored and
        // fails later, on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        return Preconditions.checkNotNull(this.module.providesLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Logger> create(ExternalDepsModule module) {
        return new ExternalDepsModule_ProvidesLoggerFactory(module);
    }

    /**
     * Returns the module result directly, without the Preconditions.checkNotNull wrapper that get()
     * applies.
     */
    public static Logger proxyProvidesLogger(ExternalDepsModule module) {
        return module.providesLogger();
    }
}
