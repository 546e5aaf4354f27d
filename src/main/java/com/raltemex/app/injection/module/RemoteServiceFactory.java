/*
 * Provides the GeoPreFlightApi Retrofit service by passing the graph's Retrofit to
 * RetrofitServiceModule.catalogService, which calls retrofit.create for that interface. get()
 * resolves Retrofit each time and stores nothing, so repeat calls give new proxies.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.GeoPreFlightApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceFactory implements Factory<GeoPreFlightApi> {
    public final RetrofitServiceModule module;
    public final Provider<Retrofit> retrofitProvider;

    public RemoteServiceFactory(RetrofitServiceModule retrofitServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = retrofitServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GeoPreFlightApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }

    public static RemoteServiceFactory create(RetrofitServiceModule retrofitServiceModule, Provider<Retrofit> retrofitProvider) {
        return new RemoteServiceFactory(retrofitServiceModule, retrofitProvider);
    }

    public static GeoPreFlightApi provideInstance(RetrofitServiceModule retrofitServiceModule, Retrofit retrofit) {
        // catalogService is the module method that returns GeoPreFlightApi. The service's
        // endpoints and base URL come from the Retrofit passed in.
        return Preconditions.checkNotNullFromProvides(retrofitServiceModule.catalogService(retrofit));
    }
}
