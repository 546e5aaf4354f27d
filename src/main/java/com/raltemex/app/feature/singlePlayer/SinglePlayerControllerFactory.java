/*
 * Builds a PlaybackRepository from eleven providers. The constructor and create only store the
 * providers, and nothing is resolved until get(). Then get() takes one value from each provider
 * and passes all eleven to newInstance, which calls the PlaybackRepository constructor. Each get()
 * returns a new repository, and whether its dependencies are shared with other repositories
 * depends on what each provider returns.
 */
package com.raltemex.app.feature.singlePlayer;

import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.analytics.governor.FeatureFlagChecker;
import com.raltemex.lib.info.AdvertisingIdProvider;
import com.raltemex.lib.info.AppSession;
import com.raltemex.lib.info.ConnectionTypeInfo;
import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.repository.network.api.RepositoryApi;
import com.raltemex.lib.singleplayer.BandwidthCapManager;
import com.raltemex.lib.utils.DisplayHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fields are public and final: they are set once in the constructor and can be read, but not
 * replaced, from outside.
 */
public final class SinglePlayerControllerFactory implements Factory<PlaybackRepository> {
    public final Provider<RepositoryApi> repositoryProvider;
    public final Provider<SettingsHelper> settingsProvider;
    public final Provider<UserSessionStore> sessionStoreProvider;
    public final Provider<AppSession> appSessionProvider;
    public final Provider<AdvertisingIdProvider> advertisingIdProvider;
    public final Provider<InfoProvider> infoProvider;
    /**
     * Each field's type, not its name, decides which constructor argument it feeds;
     * singlePlayerProvider, for example, yields the BandwidthCapManager.
     */
    public final Provider<BandwidthCapManager> singlePlayerProvider;
    public final Provider<ConnectionTypeInfo> connectionTypeProvider;
    public final Provider<AbTestsProvider> governorProvider;
    public final Provider<DisplayHelper> displayHelperProvider;
    public final Provider<FeatureFlagChecker> governorStatsProvider;

    /**
     * No provider is null-checked here, so a null one shows up as a NullPointerException only when
     * get() reaches it.
     */
    public SinglePlayerControllerFactory(Provider<RepositoryApi> repositoryProvider, Provider<SettingsHelper> settingsProvider, Provider<UserSessionStore> sessionStoreProvider, Provider<AppSession> appSessionProvider, Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<InfoProvider> infoProvider, Provider<BandwidthCapManager> singlePlayerProvider, Provider<ConnectionTypeInfo> connectionTypeProvider, Provider<AbTestsProvider> governorProvider, Provider<DisplayHelper> displayHelperProvider, Provider<FeatureFlagChecker> governorStatsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.appSessionProvider = appSessionProvider;
        this.advertisingIdProvider = advertisingIdProvider;
        this.infoProvider = infoProvider;
        this.singlePlayerProvider = singlePlayerProvider;
        this.connectionTypeProvider = connectionTypeProvider;
        this.governorProvider = governorProvider;
        this.displayHelperProvider = displayHelperProvider;
        this.governorStatsProvider = governorStatsProvider;
    }

    /**
     * Static equivalent of the constructor with no caching, so two create calls give two
     * independent factories.
     */
    public static SinglePlayerControllerFactory create(Provider<RepositoryApi> repositoryProvider, Provider<SettingsHelper> settingsProvider, Provider<UserSessionStore> sessionStoreProvider, Provider<AppSession> appSessionProvider, Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<InfoProvider> infoProvider, Provider<BandwidthCapManager> singlePlayerProvider, Provider<ConnectionTypeInfo> connectionTypeProvider, Provider<AbTestsProvider> governorProvider, Provider<DisplayHelper> displayHelperProvider, Provider<FeatureFlagChecker> governorStatsProvider) {
        return new SinglePlayerControllerFactory(repositoryProvider, settingsProvider, sessionStoreProvider, appSessionProvider, advertisingIdProvider, infoProvider, singlePlayerProvider, connectionTypeProvider, governorProvider, displayHelperProvider, governorStatsProvider);
    }

    /**
     * Positional: the eleven values go to the PlaybackRepository constructor in exactly this
     * order, so adding or moving a dependency means changing this signature, create, the
     * constructor and the call in get() together.
     */
    public static PlaybackRepository newInstance(RepositoryApi repositoryProvider, SettingsHelper settingsProvider, UserSessionStore sessionStoreProvider, AppSession appSessionProvider, AdvertisingIdProvider advertisingIdProvider, InfoProvider infoProvider, BandwidthCapManager singlePlayerProvider, ConnectionTypeInfo connectionTypeProvider, AbTestsProvider governorProvider, DisplayHelper displayHelperProvider, FeatureFlagChecker governorStatsProvider) {
        return new PlaybackRepository(repositoryProvider, settingsProvider, sessionStoreProvider, appSessionProvider, advertisingIdProvider, infoProvider, singlePlayerProvider, connectionTypeProvider, governorProvider, displayHelperProvider, governorStatsProvider);
    }

    @Override
    public PlaybackRepository get() {
        // Arguments are evaluated left to right, so repositoryProvider is asked first and
        // governorStatsProvider last; if any provider throws, the ones after it are not called and
        // no repository is built.
        return newInstance(repositoryProvider.get(), settingsProvider.get(), sessionStoreProvider.get(), appSessionProvider.get(), advertisingIdProvider.get(), infoProvider.get(), singlePlayerProvider.get(), connectionTypeProvider.get(), governorProvider.get(), displayHelperProvider.get(), governorStatsProvider.get());
    }
}
