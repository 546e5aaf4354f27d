/*
 * Builds an AssetManagerImpl from eight providers. The constructor or create stores them
 * unresolved, and each get() resolves every one once, in field order. The values go to
 * newInstance, which calls the AssetManagerImpl constructor, so every get() returns a new
 * instance.
 */
package com.raltemex.app.feature.singlePlayer;

import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsRepository;
import com.raltemex.app.feature.player.lib.metadata.factory.DownloadMetadataFactory;
import com.raltemex.app.feature.player.lib.playbackmetadata.mvp.PlaybackMetadataPresenter;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.singleplayer.PlaybackEntityFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * DownloadMetadataFactory and DownloadsToolkit are also inputs of SinglePlayerPresenterFactory,
 * and whether both receive the same objects depends on how their providers are bound, not on these
 * factories.
 */
public final class SinglePlayerTaskFactory implements Factory<AssetManagerImpl> {
    public final Provider<RepositoryApi> repositoryProvider;
    public final Provider<PlaybackEntityFactory> singlePlayerProvider;
    /**
     * PlaybackMetadataPresenter is requested through a provider like any other value, so each
     * get() asks for one afresh.
     */
    public final Provider<PlaybackMetadataPresenter> playbackMetadataProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    public final Provider<RecommendedAssetsRepository> recommendedProvider;
    public final Provider<DownloadMetadataFactory> metadataFactoryProvider;
    public final Provider<DownloadsToolkit> downloadsProvider;
    public final Provider<AppSchedulers> schedulersProvider;

    /**
     * Stores the eight providers as given, without calling or checking them.
     */
    public SinglePlayerTaskFactory(Provider<RepositoryApi> repositoryProvider, Provider<PlaybackEntityFactory> singlePlayerProvider, Provider<PlaybackMetadataPresenter> playbackMetadataProvider, Provider<UserSessionStore> sessionStoreProvider, Provider<RecommendedAssetsRepository> recommendedProvider, Provider<DownloadMetadataFactory> metadataFactoryProvider, Provider<DownloadsToolkit> downloadsProvider, Provider<AppSchedulers> schedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.singlePlayerProvider = singlePlayerProvider;
        this.playbackMetadataProvider = playbackMetadataProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.recommendedProvider = recommendedProvider;
        this.metadataFactoryProvider = metadataFactoryProvider;
        this.downloadsProvider = downloadsProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static wrapper over the constructor, and each call gives a separate factory.
     */
    public static SinglePlayerTaskFactory create(Provider<RepositoryApi> repositoryProvider, Provider<PlaybackEntityFactory> singlePlayerProvider, Provider<PlaybackMetadataPresenter> playbackMetadataProvider, Provider<UserSessionStore> sessionStoreProvider, Provider<RecommendedAssetsRepository> recommendedProvider, Provider<DownloadMetadataFactory> metadataFactoryProvider, Provider<DownloadsToolkit> downloadsProvider, Provider<AppSchedulers> schedulersProvider) {
        return new SinglePlayerTaskFactory(repositoryProvider, singlePlayerProvider, playbackMetadataProvider, sessionStoreProvider, recommendedProvider, metadataFactoryProvider, downloadsProvider, schedulersProvider);
    }

    /**
     * Positional: the order here must follow the AssetManagerImpl constructor, and get() must pass
     * values in the same order.
     */
    public static AssetManagerImpl newInstance(RepositoryApi repositoryProvider, PlaybackEntityFactory singlePlayerProvider, PlaybackMetadataPresenter playbackMetadataProvider, UserSessionStore sessionStoreProvider, RecommendedAssetsRepository recommendedProvider, DownloadMetadataFactory metadataFactoryProvider, DownloadsToolkit downloadsProvider, AppSchedulers schedulersProvider) {
        return new AssetManagerImpl(repositoryProvider, singlePlayerProvider, playbackMetadataProvider, sessionStoreProvider, recommendedProvider, metadataFactoryProvider, downloadsProvider, schedulersProvider);
    }

    @Override
    public AssetManagerImpl get() {
        // Left-to-right evaluation means repositoryProvider is called first and schedulersProvider
        // last. For example, if downloadsProvider throws, six providers have already run,
        // schedulersProvider never runs and no instance is returned.
        return newInstance(repositoryProvider.get(), singlePlayerProvider.get(), playbackMetadataProvider.get(), sessionStoreProvider.get(), recommendedProvider.get(), metadataFactoryProvider.get(), downloadsProvider.get(), schedulersProvider.get());
    }
}
