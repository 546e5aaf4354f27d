/*
 * Builds SeekingThumbnailsPlugin objects for Dagger from four providers: the repository API, a
 * BandwidthCapManager, the app schedulers and an Android Context. create only stores the
 * providers. Each get() resolves all four in constructor order and passes them to newInstance,
 * which calls the plugin constructor directly.
 */
package com.raltemex.lib.singleplayer.plugin.seekingThumbnails;

import android.content.Context;

import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.singleplayer.BandwidthCapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeekingThumbnailsPluginFactory implements Factory<SeekingThumbnailsPlugin> {
    public final Provider<RepositoryApi> apiProvider;
    /**
     * Named playerProvider, yet it supplies the BandwidthCapManager passed as the plugin's second
     * constructor argument.
     */
    public final Provider<BandwidthCapManager> playerProvider;
    public final Provider<AppSchedulers> schedulersProvider;
    public final Provider<Context> contextProvider;

    public SeekingThumbnailsPluginFactory(Provider<RepositoryApi> apiProvider,
        Provider<BandwidthCapManager> playerProvider,
        Provider<AppSchedulers> schedulersProvider,
        Provider<Context> contextProvider) {
        this.apiProvider = apiProvider;
        this.playerProvider = playerProvider;
        this.schedulersProvider = schedulersProvider;
        this.contextProvider = contextProvider;
    }
    /**
     * Builds nothing itself; no plugin exists until get() is called.
     */
    public static SeekingThumbnailsPluginFactory
        create(Provider<RepositoryApi> apiProvider, Provider<BandwidthCapManager> playerProvider, Provider<AppSchedulers> schedulersProvider, Provider<Context> contextProvider) {
        return new SeekingThumbnailsPluginFactory(apiProvider, playerProvider, schedulersProvider, contextProvider);
    }
    public static SeekingThumbnailsPlugin
        newInstance(RepositoryApi api, BandwidthCapManager player, AppSchedulers schedulers, Context context) {
        return new SeekingThumbnailsPlugin(api, player, schedulers, context);
    }
    @Override
    public SeekingThumbnailsPlugin get() {
        // Every call asks each provider again and builds a new plugin, so whether dependencies are
        // shared depends on how those providers are scoped.
        return newInstance(
            this.apiProvider.get(),
            this.playerProvider.get(),
            this.schedulersProvider.get(),
            this.contextProvider.get());
    }
}
