/*
 * Turns one Retrofit instance into the app's API service interfaces. Every method is a one-line
 * retrofit.create call for a single interface, so the base URL, client and converters all come
 * from the Retrofit argument. The module holds no state, and its methods can be called in any
 * order. Find the right method by its return type, as the factories here do.
 */
package com.raltemex.app.injection.module;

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

import retrofit2.Retrofit;

public class RetrofitServiceModule {

    /**
     * Used by RemoteServiceFactory; returns a GeoPreFlightApi proxy.
     */
    public GeoPreFlightApi catalogService(Retrofit retrofit) {
        return retrofit.create(GeoPreFlightApi.class);
    }

    /**
     * Used by DownloadServiceFactory; returns a GovernorApi proxy.
     */
    public GovernorApi contentService(Retrofit retrofit) {
        return retrofit.create(GovernorApi.class);
    }

    /**
     * Each method here creates a new proxy per call; retrofit.create throws
     * IllegalArgumentException if the class is not an interface.
     */
    public AuthApi settingsService(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    public CatalogueApi userService(Retrofit retrofit) {
        return retrofit.create(CatalogueApi.class);
    }

    public CatalogueApi2 watchlistService(Retrofit retrofit) {
        return retrofit.create(CatalogueApi2.class);
    }

    public UserListApi promoService(Retrofit retrofit) {
        return retrofit.create(UserListApi.class);
    }

    public BillingApi downloadService(Retrofit retrofit) {
        return retrofit.create(BillingApi.class);
    }

    public SignInApi episodesService(Retrofit retrofit) {
        return retrofit.create(SignInApi.class);
    }

    public PlaybackApi playbackService(Retrofit retrofit) {
        return retrofit.create(PlaybackApi.class);
    }

    public SendApi searchService(Retrofit retrofit) {
        return retrofit.create(SendApi.class);
    }

    public DownloadApi paymentService(Retrofit retrofit) {
        return retrofit.create(DownloadApi.class);
    }

    public DrmLicenseApi profileService(Retrofit retrofit) {
        return retrofit.create(DrmLicenseApi.class);
    }

    /**
     * This is the last of the thirteen methods. All share the same shape, so adding a service
     * means one more create call of this form.
     */
    public UserProfileApi notificationService(Retrofit retrofit) {
        return retrofit.create(UserProfileApi.class);
    }
}
