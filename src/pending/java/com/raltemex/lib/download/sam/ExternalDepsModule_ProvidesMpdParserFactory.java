/*
 * Supplies an MPDParser by calling the stored module's providesMpdParser each time. It keeps no
 * instance of its own, so any reuse of the parser depends on the module.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.mpd.MPDParser;

public final class ExternalDepsModule_ProvidesMpdParserFactory implements Factory<MPDParser> {
    private final ExternalDepsModule module;

    public ExternalDepsModule_ProvidesMpdParserFactory(ExternalDepsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MPDParser get() {
        // A null return fails right here with a NullPointerException that names the broken
        // contract.
        return Preconditions.checkNotNull(this.module.providesMpdParser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor, except that the result is typed as the Factory
     * interface.
     */
    public static Factory<MPDParser> create(ExternalDepsModule module) {
        return new ExternalDepsModule_ProvidesMpdParserFactory(module);
    }

    /**
     * Returns the module's result directly, without the Preconditions.checkNotNull wrapper.
     */
    public static MPDParser proxyProvidesMpdParser(ExternalDepsModule module) {
        return module.providesMpdParser();
    }
}
