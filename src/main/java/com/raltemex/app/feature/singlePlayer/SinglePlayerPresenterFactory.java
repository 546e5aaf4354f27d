/*
 * Builds a SinglePlayerPresenter from sixteen providers. The constructor and create only store
 * them, and each get() resolves every provider once, in field order. It then passes the results to
 * newInstance, which calls the presenter's constructor with the same sixteen values in the same
 * order. If playerProvider is backed by SinglePlayerControllerFactory, each presenter get() also
 * builds a new PlaybackRepository with its own eleven lookups.
 */
package com.raltemex.app.feature.singlePlayer;

import com.raltemex.app.config.EduBubbleConfig;
import com.raltemex.app.config.WhosWatchingService;
import com.raltemex.app.data.UserProfileRepository;
import com.raltemex.app.feature.apprating.PlaybackWatchedCounter;
import com.raltemex.app.feature.auth.UpgradeIntentFactory;
import com.raltemex.app.feature.log.factory.AppEventFactory;
import com.raltemex.app.feature.player.lib.metadata.factory.DownloadMetadataFactory;
import com.raltemex.app.feature.share.EduBubbleController;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.utils.DrmFallbackHelper;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * There is one provider per constructor argument, and holding providers rather than values delays
 * creating each dependency until get().
 */
public final class SinglePlayerPresenterFactory implements Factory<SinglePlayerPresenter> {
    public final Provider<PlaybackRepository> playerProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    public final Provider<UserProfileRepository> dataProvider;
    public final Provider<PlaybackWatchedCounter> appratingProvider;
    public final Provider<EventLogger> analyticsProvider;
    public final Provider<AppEventFactory> logFactoryProvider;
    public final Provider<DeviceCode> deviceCodeProvider;
    public final Provider<RepositoryApi> repositoryProvider;
    public final Provider<UpgradeIntentFactory> authProvider;
    public final Provider<DownloadMetadataFactory> metadataFactoryProvider;
    public final Provider<DownloadsToolkit> downloadsProvider;
    public final Provider<DrmFallbackHelper> drmFallbackProvider;
    /**
     * If this provider goes through ShareFactory, resolving it in turn asks for a ShareAnalytics,
     * an EduBubbleShownStorage and an EduBubbleConfig.
     */
    public final Provider<EduBubbleController> shareDataProvider;
    /**
     * An EduBubbleConfig is fetched here directly, and once more for the controller if
     * shareDataProvider goes through ShareFactory. Whether both are the same object depends on how
     * the provider is bound.
     */
    public final Provider<EduBubbleConfig> appConfigProvider;
    public final Provider<WhosWatchingService> featureConfigProvider;
    public final Provider<UserLeanbackDetector> leanbackDetectorProvider;

    /**
     * Only assignments happen here: no provider is called or null-checked, so a null or failing
     * provider is noticed only at get().
     */
    public SinglePlayerPresenterFactory(Provider<PlaybackRepository> playerProvider, Provider<UserSessionStore> sessionStoreProvider, Provider<UserProfileRepository> dataProvider, Provider<PlaybackWatchedCounter> appratingProvider, Provider<EventLogger> analyticsProvider, Provider<AppEventFactory> logFactoryProvider, Provider<DeviceCode> deviceCodeProvider, Provider<RepositoryApi> repositoryProvider, Provider<UpgradeIntentFactory> authProvider, Provider<DownloadMetadataFactory> metadataFactoryProvider, Provider<DownloadsToolkit> downloadsProvider, Provider<DrmFallbackHelper> drmFallbackProvider, Provider<EduBubbleController> shareDataProvider, Provider<EduBubbleConfig> appConfigProvider, Provider<WhosWatchingService> featureConfigProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider) {
        this.playerProvider = playerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.dataProvider = dataProvider;
        this.appratingProvider = appratingProvider;
        this.analyticsProvider = analyticsProvider;
        this.logFactoryProvider = logFactoryProvider;
        this.deviceCodeProvider = deviceCodeProvider;
        this.repositoryProvider = repositoryProvider;
        this.authProvider = authProvider;
        this.metadataFactoryProvider = metadataFactoryProvider;
        this.downloadsProvider = downloadsProvider;
        this.drmFallbackProvider = drmFallbackProvider;
        this.shareDataProvider = shareDataProvider;
        this.appConfigProvider = appConfigProvider;
        this.featureConfigProvider = featureConfigProvider;
        this.leanbackDetectorProvider = leanbackDetectorProvider;
    }

    /**
     * Thin static wrapper around the constructor with the same parameter order, and each call
     * makes a separate factory holding the given providers.
     */
    public static SinglePlayerPresenterFactory create(Provider<PlaybackRepository> playerProvider, Provider<UserSessionStore> sessionStoreProvider, Provider<UserProfileRepository> dataProvider, Provider<PlaybackWatchedCounter> appratingProvider, Provider<EventLogger> analyticsProvider, Provider<AppEventFactory> logFactoryProvider, Provider<DeviceCode> deviceCodeProvider, Provider<RepositoryApi> repositoryProvider, Provider<UpgradeIntentFactory> authProvider, Provider<DownloadMetadataFactory> metadataFactoryProvider, Provider<DownloadsToolkit> downloadsProvider, Provider<DrmFallbackHelper> drmFallbackProvider, Provider<EduBubbleController> shareDataProvider, Provider<EduBubbleConfig> appConfigProvider, Provider<WhosWatchingService> featureConfigProvider, Provider<UserLeanbackDetector> leanbackDetectorProvider) {
        return new SinglePlayerPresenterFactory(playerProvider, sessionStoreProvider, dataProvider, appratingProvider, analyticsProvider, logFactoryProvider, deviceCodeProvider, repositoryProvider, authProvider, metadataFactoryProvider, downloadsProvider, drmFallbackProvider, shareDataProvider, appConfigProvider, featureConfigProvider, leanbackDetectorProvider);
    }

    /**
     * Positional: the sixteen values reach the SinglePlayerPresenter constructor in this order, so
     * a dependency added to or moved in that constructor must be mirrored here, in create, in the
     * constructor and in get().
     */
    public static SinglePlayerPresenter newInstance(PlaybackRepository playerProvider, UserSessionStore sessionStoreProvider, UserProfileRepository dataProvider, PlaybackWatchedCounter appratingProvider, EventLogger analyticsProvider, AppEventFactory logFactoryProvider, DeviceCode deviceCodeProvider, RepositoryApi repositoryProvider, UpgradeIntentFactory authProvider, DownloadMetadataFactory metadataFactoryProvider, DownloadsToolkit downloadsProvider, DrmFallbackHelper drmFallbackProvider, EduBubbleController shareDataProvider, EduBubbleConfig appConfigProvider, WhosWatchingService featureConfigProvider, UserLeanbackDetector leanbackDetectorProvider) {
        return new SinglePlayerPresenter(playerProvider, sessionStoreProvider, dataProvider, appratingProvider, analyticsProvider, logFactoryProvider, deviceCodeProvider, repositoryProvider, authProvider, metadataFactoryProvider, downloadsProvider, drmFallbackProvider, shareDataProvider, appConfigProvider, featureConfigProvider, leanbackDetectorProvider);
    }

    @Override
    public SinglePlayerPresenter get() {
        // Arguments are evaluated left to right, so playerProvider is called first and
        // leanbackDetectorProvider last, and a provider that throws stops the ones after it and no
        // presenter is built. For example, if drmFallbackProvider throws, the first eleven
        // providers have already run and their results go unused.
        return newInstance(playerProvider.get(), sessionStoreProvider.get(), dataProvider.get(), appratingProvider.get(), analyticsProvider.get(), logFactoryProvider.get(), deviceCodeProvider.get(), repositoryProvider.get(), authProvider.get(), metadataFactoryProvider.get(), downloadsProvider.get(), drmFallbackProvider.get(), shareDataProvider.get(), appConfigProvider.get(), featureConfigProvider.get(), leanbackDetectorProvider.get());
    }
}
