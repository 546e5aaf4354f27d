/*
 * Supplies DownloadTaskFactory instances for injection. get() pulls a DownloadsToolkit from the
 * stored provider and hands it to newInstance, which wraps it in a new DownloadTaskFactory, so
 * each call yields a fresh object.
 */
package com.raltemex.app.feature.downloads.lib;

import com.raltemex.lib.download.DownloadsToolkit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsControllerFactory implements Factory<DownloadTaskFactory> {
    public final Provider<DownloadsToolkit> toolkitProvider;

    public DownloadsControllerFactory(Provider<DownloadsToolkit> toolkitProvider) {
        this.toolkitProvider = toolkitProvider;
    }

    public static DownloadsControllerFactory create(Provider<DownloadsToolkit> toolkitProvider) {
        return new DownloadsControllerFactory(toolkitProvider);
    }

    public static DownloadTaskFactory newInstance(DownloadsToolkit toolkit) {
        return new DownloadTaskFactory(toolkit);
    }

    @Override
    public DownloadTaskFactory get() {
        // The toolkit is fetched from the provider at call time, never in the constructor.
        return newInstance(toolkitProvider.get());
    }
}
