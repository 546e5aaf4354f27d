/*
 * Supplies DownloadGroups built from three collaborators: a DownloadsToolkit, the AppSchedulers
 * and a UiDownload.UiDownloadMapper. The providers are kept in public final fields and read only
 * inside get(), which fetches one value from each and forwards them to newInstance. newInstance
 * can also be called directly, bypassing the providers, when a caller already holds the three
 * objects.
 */
package com.raltemex.app.feature.downloads.v3;

import com.raltemex.app.feature.downloads.UiDownload;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsViewModelFactory implements Factory<DownloadGroups> {
    public final Provider<DownloadsToolkit> toolkitProvider;
    public final Provider<AppSchedulers> schedulersProvider;
    /**
     * Despite its name, this provider yields the UiDownloadMapper, which is the third constructor
     * argument.
     */
    public final Provider<UiDownload.UiDownloadMapper> paramsProvider;

    public DownloadsViewModelFactory(Provider<DownloadsToolkit> toolkitProvider,
            Provider<AppSchedulers> schedulersProvider,
            Provider<UiDownload.UiDownloadMapper> paramsProvider) {
        this.toolkitProvider = toolkitProvider;
        this.schedulersProvider = schedulersProvider;
        this.paramsProvider = paramsProvider;
    }

    public static DownloadsViewModelFactory create(Provider<DownloadsToolkit> toolkitProvider,
            Provider<AppSchedulers> schedulersProvider,
            Provider<UiDownload.UiDownloadMapper> paramsProvider) {
        return new DownloadsViewModelFactory(toolkitProvider, schedulersProvider, paramsProvider);
    }

    public static DownloadGroups newInstance(DownloadsToolkit toolkit, AppSchedulers schedulers,
            UiDownload.UiDownloadMapper paramsMapper) {
        return new DownloadGroups(toolkit, schedulers, paramsMapper);
    }

    @Override
    public DownloadGroups get() {
        return newInstance(toolkitProvider.get(), schedulersProvider.get(), paramsProvider.get());
    }
}
