/*
 * Provides the GovernorApi Retrofit service by handing the graph's Retrofit to
 * RetrofitServiceModule.contentService, which calls retrofit.create for that interface. get()
 * resolves Retrofit on every call and keeps no result, so each call yields a new proxy.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.GovernorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DownloadServiceFactory implements Factory<GovernorApi> {
    public final RetrofitServiceModule module;
    public final Provider<Retrofit> retrofitProvider;

    public DownloadServiceFactory(RetrofitServiceModule retrofitServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = retrofitServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GovernorApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }

    public static DownloadServiceFactory create(RetrofitServiceModule retrofitServiceModule, Provider<Retrofit> retrofitProvider) {
        return new DownloadServiceFactory(retrofitServiceModule, retrofitProvider);
    }

    public static GovernorApi provideInstance(RetrofitServiceModule retrofitServiceModule, Retrofit retrofit) {
        // contentService is the module method that returns GovernorApi; a null result raises
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(retrofitServiceModule.contentService(retrofit));
    }
}
