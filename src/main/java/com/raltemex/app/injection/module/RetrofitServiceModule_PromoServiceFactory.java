/*
 * Supplies the UserListApi binding: get() resolves Retrofit from its provider and passes it to
 * RetrofitServiceModule.promoService. The result is returned unchanged apart from a non-null
 * check.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.UserListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitServiceModule_PromoServiceFactory implements Factory<UserListApi> {
    public final RetrofitServiceModule module;
    public final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceModule_PromoServiceFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RetrofitServiceModule_PromoServiceFactory create(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new RetrofitServiceModule_PromoServiceFactory(module, retrofitProvider);
    }

    public static UserListApi provideRemoteService(RetrofitServiceModule module, Retrofit retrofit) {
        // A null from promoService surfaces here as NullPointerException, at the point of
        // injection rather than at the first use of the API.
        return Preconditions.checkNotNullFromProvides(module.promoService(retrofit));
    }

    @Override
    public UserListApi get() {
        return provideRemoteService(module, retrofitProvider.get());
    }
}
