package com.raltemex.lib.download.sam;

import a.a.c_2;
import a.a.g;

import com.raltemex.lib.download.mpd.MPDParser;

/**
 * Asks the module for an MPDParser on every get(); this factory keeps no instance of its own.
 */
public final class ExternalDepsModule_ProvidesMpdParserFactory implements c_2<MPDParser> {
    private final ExternalDepsModule module;

    public ExternalDepsModule_ProvidesMpdParserFactory(ExternalDepsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MPDParser get() {
        return g.a(this.module.providesMpdParser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<MPDParser> create(ExternalDepsModule module) {
        return new ExternalDepsModule_ProvidesMpdParserFactory(module);
    }

    /**
     * Returns the module's result directly, without the g.a wrapper.
     */
    public static MPDParser proxyProvidesMpdParser(ExternalDepsModule module) {
        return module.providesMpdParser();
    }
}
