/*
 * Supplies the ShowmaxDownloader by calling the stored module's providesShowmaxDownloader. The
 * module is the only state, and it is set once in the constructor. Every get() goes back to the
 * module, so any sharing of the downloader is the module's decision.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.downloader.ShowmaxDownloader;

public final class ExternalDepsModule_ProvidesShowmaxDownloaderFactory implements Factory<ShowmaxDownloader> {
    private final ExternalDepsModule module;

    public ExternalDepsModule_ProvidesShowmaxDownloaderFactory(ExternalDepsModule module) {
        // The assert runs only with assertions enabled, so a null module may otherwise go
        // unnoticed until get() dereferences it.
        assert module != null;
        this.module = module;
    }

    @Override
    public ShowmaxDownloader get() {
        return Preconditions.checkNotNull(this.module.providesShowmaxDownloader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same result as the constructor, but returned as the Factory interface type.
     */
    public static Factory<ShowmaxDownloader> create(ExternalDepsModule module) {
        return new ExternalDepsModule_ProvidesShowmaxDownloaderFactory(module);
    }

    /**
     * Returns the module's downloader as-is; get() additionally passes it through
     * Preconditions.checkNotNull with a message.
     */
    public static ShowmaxDownloader proxyProvidesShowmaxDownloader(ExternalDepsModule module) {
        return module.providesShowmaxDownloader();
    }
}
