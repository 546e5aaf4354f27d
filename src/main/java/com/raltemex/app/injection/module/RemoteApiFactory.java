/*
 * Supplies the UserProfileApi binding from a Retrofit instance: get() resolves Retrofit from its
 * provider and passes it to RetrofitServiceModule.notificationService, whose result is returned as
 * the API.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.UserProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteApiFactory implements Factory<UserProfileApi> {
    public final RetrofitServiceModule module;
    public final Provider<Retrofit> retrofitProvider;

    public RemoteApiFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RemoteApiFactory create(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new RemoteApiFactory(module, retrofitProvider);
    }

    public static UserProfileApi provideRemoteApi(RetrofitServiceModule module, Retrofit retrofit) {
        // Dagger's check turns a null service from the module into a NullPointerException, so
        // injection sites never receive null.
        return Preconditions.checkNotNullFromProvides(module.notificationService(retrofit));
    }

    @Override
    public UserProfileApi get() {
        return provideRemoteApi(module, retrofitProvider.get());
    }
}
