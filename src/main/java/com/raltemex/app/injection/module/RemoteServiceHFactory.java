/*
 * Creates the PlaybackApi service by handing a Retrofit to RetrofitServiceModule.playbackService.
 * get() resolves the Retrofit, and provideRemoteServiceH makes the call and rejects null.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.repository.network.remote.PlaybackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RemoteServiceHFactory implements Factory<PlaybackApi> {
  public final RetrofitServiceModule module;

  /**
   * Supplies the Retrofit; the factory holds only this provider, never a resolved Retrofit or
   * PlaybackApi.
   */
  public final Provider<Retrofit> retrofitProvider;

  public RemoteServiceHFactory(RetrofitServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaybackApi get() {
    return provideRemoteServiceH(module, retrofitProvider.get());
  }

  public static RemoteServiceHFactory create(RetrofitServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteServiceHFactory(module, retrofitProvider);
  }

  public static PlaybackApi provideRemoteServiceH(RetrofitServiceModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.playbackService(retrofit));
  }
}
