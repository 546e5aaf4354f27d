/*
 * Wires fourteen dependencies into RepositoryApi for Dagger: one DeviceCode and thirteen API
 * types, each held behind a provider. Construction runs in one direction, from create or the
 * constructor to the stored providers, then from get through newInstance to the RepositoryApi
 * constructor, and every step keeps the same positional order. The provider fields are public
 * final, so other code can read them but never reassign them once the factory exists.
 */
package com.raltemex.lib.repository.network.api;

import com.raltemex.lib.info.DeviceCode;
import com.raltemex.lib.repository.network.remote.AuthApi;
import com.raltemex.lib.repository.network.remote.BillingApi;
import com.raltemex.lib.repository.network.remote.CatalogueApi;
import com.raltemex.lib.repository.network.remote.CatalogueApi2;
import com.raltemex.lib.repository.network.remote.DownloadApi;
import com.raltemex.lib.repository.network.remote.DrmLicenseApi;
import com.raltemex.lib.repository.network.remote.GeoPreFlightApi;
import com.raltemex.lib.repository.network.remote.GovernorApi;
import com.raltemex.lib.repository.network.remote.PlaybackApi;
import com.raltemex.lib.repository.network.remote.SendApi;
import com.raltemex.lib.repository.network.remote.SignInApi;
import com.raltemex.lib.repository.network.remote.UserListApi;
import com.raltemex.lib.repository.network.remote.UserProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is the Dagger factory for RepositoryApi. Every get() call pulls from all fourteen providers
 * and builds a new RepositoryApi; nothing is cached here.
 */
public final class RepositoryApi_Factory implements Factory<RepositoryApi> {
    /**
     * Field names do not describe their contents. Each field holds whatever its type says, for
     * example remoteSourceProvider supplies GeoPreFlightApi and remoteCatalogueProvider supplies
     * SendApi.
     */
    public final Provider<DeviceCode> deviceCodeProvider;

    /**
     * Fields from here on follow the constructor's parameter order, which is also the order get()
     * passes their values on, so a field's place in this list is its argument position in
     * RepositoryApi.
     */
    public final Provider<GeoPreFlightApi> remoteSourceProvider;

    public final Provider<BillingApi> remoteRequestProvider;

    public final Provider<CatalogueApi> remoteCacheProvider;

    public final Provider<DownloadApi> remoteAuthProvider;

    public final Provider<DrmLicenseApi> remoteSessionProvider;

    public final Provider<AuthApi> remoteEpisodeProvider;

    public final Provider<PlaybackApi> remoteSeasonProvider;

    public final Provider<UserListApi> remoteSearchProvider;

    public final Provider<UserProfileApi> remoteLayoutProvider;

    public final Provider<GovernorApi> remoteVideoProvider;

    public final Provider<CatalogueApi2> remoteImageProvider;

    public final Provider<SignInApi> remoteConfigProvider;

    /**
     * Last argument in every list; adding a dependency means extending this field list together
     * with the constructor, get(), create and newInstance, keeping the same position in each.
     */
    public final Provider<SendApi> remoteCatalogueProvider;

    public RepositoryApi_Factory(Provider<DeviceCode> deviceCodeProvider,
                              Provider<GeoPreFlightApi> remoteSourceProvider,
                              Provider<BillingApi> remoteRequestProvider,
                              Provider<CatalogueApi> remoteCacheProvider,
                              Provider<DownloadApi> remoteAuthProvider,
                              Provider<DrmLicenseApi> remoteSessionProvider,
                              Provider<AuthApi> remoteEpisodeProvider,
                              Provider<PlaybackApi> remoteSeasonProvider,
                              Provider<UserListApi> remoteSearchProvider,
                              Provider<UserProfileApi> remoteLayoutProvider,
                              Provider<GovernorApi> remoteVideoProvider,
                              Provider<CatalogueApi2> remoteImageProvider,
                              Provider<SignInApi> remoteConfigProvider,
                              Provider<SendApi> remoteCatalogueProvider) {
        // Providers are only stored here and none is invoked. Dependencies are resolved only when
        // get() runs.
        this.deviceCodeProvider = deviceCodeProvider;
        // Each field has a distinct Provider type, and generic types do not convert into one
        // another, so assigning a parameter to the wrong field would not compile.
        this.remoteSourceProvider = remoteSourceProvider;
        this.remoteRequestProvider = remoteRequestProvider;
        this.remoteCacheProvider = remoteCacheProvider;
        this.remoteAuthProvider = remoteAuthProvider;
        this.remoteSessionProvider = remoteSessionProvider;
        this.remoteEpisodeProvider = remoteEpisodeProvider;
        this.remoteSeasonProvider = remoteSeasonProvider;
        this.remoteSearchProvider = remoteSearchProvider;
        this.remoteLayoutProvider = remoteLayoutProvider;
        this.remoteVideoProvider = remoteVideoProvider;
        this.remoteImageProvider = remoteImageProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.remoteCatalogueProvider = remoteCatalogueProvider;
    }

    /**
     * If any provider throws, get() throws and no RepositoryApi is built, although the providers
     * to its left have already been called.
     */
    @Override
    public RepositoryApi get() {
        // Arguments must follow the positional order of newInstance and the RepositoryApi
        // constructor. All fourteen declared types differ, so a swap fails to compile unless one
        // type is assignable to another.
        return newInstance(deviceCodeProvider.get(), remoteSourceProvider.get(),
                remoteRequestProvider.get(), remoteCacheProvider.get(), remoteAuthProvider.get(),
                remoteSessionProvider.get(), remoteEpisodeProvider.get(), remoteSeasonProvider.get(),
                remoteSearchProvider.get(), remoteLayoutProvider.get(), remoteVideoProvider.get(),
                remoteImageProvider.get(), remoteConfigProvider.get(), remoteCatalogueProvider.get());
    }

    /**
     * This is equivalent to calling the constructor, and each call returns a new factory.
     */
    public static RepositoryApi_Factory create(Provider<DeviceCode> deviceCodeProvider,
        Provider<GeoPreFlightApi> remoteSourceProvider,
        Provider<BillingApi> remoteRequestProvider, Provider<CatalogueApi> remoteCacheProvider,
        Provider<DownloadApi> remoteAuthProvider,
        Provider<DrmLicenseApi> remoteSessionProvider,
        Provider<AuthApi> remoteEpisodeProvider,
        Provider<PlaybackApi> remoteSeasonProvider,
        Provider<UserListApi> remoteSearchProvider,
        Provider<UserProfileApi> remoteLayoutProvider,
        Provider<GovernorApi> remoteVideoProvider,
        Provider<CatalogueApi2> remoteImageProvider,
        Provider<SignInApi> remoteConfigProvider,
        Provider<SendApi> remoteCatalogueProvider) {
        // Providers are stored as passed; a null one is only noticed when get() dereferences it.
        return new RepositoryApi_Factory(deviceCodeProvider, remoteSourceProvider, remoteRequestProvider,
                remoteCacheProvider, remoteAuthProvider, remoteSessionProvider, remoteEpisodeProvider,
                remoteSeasonProvider, remoteSearchProvider, remoteLayoutProvider, remoteVideoProvider,
                remoteImageProvider, remoteConfigProvider, remoteCatalogueProvider);
    }

    /**
     * Builds from ready instances without any provider. get() delegates here, so both paths
     * construct RepositoryApi identically.
     */
    public static RepositoryApi newInstance(DeviceCode deviceCode, GeoPreFlightApi remoteSource,
    BillingApi remoteRequest, CatalogueApi remoteCache, DownloadApi remoteAuth,
    DrmLicenseApi remoteSession, AuthApi remoteEpisode, PlaybackApi remoteSeason,
    UserListApi remoteSearch, UserProfileApi remoteLayout, GovernorApi remoteVideo,
    CatalogueApi2 remoteImage, SignInApi remoteConfig, SendApi remoteCatalogue) {
        // Values go to the RepositoryApi constructor in the order they arrive, and this is the
        // only place in the factory that constructs one.
        return new RepositoryApi(
                deviceCode,
                remoteSource,
                remoteRequest,
                remoteCache,
                remoteAuth,
                remoteSession,
                remoteEpisode,
                remoteSeason,
                remoteSearch,
                remoteLayout,
                remoteVideo,
                remoteImage,
                remoteConfig,
                remoteCatalogue);
    }
}
