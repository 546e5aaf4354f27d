/*
 * Dagger factory that builds an AdvertisingIdManager from a context, schedulers and an ad ids
 * provider. create and the constructor only store the three providers. get takes one value from
 * each provider and passes them to newInstance, which calls the constructor directly.
 */
package com.raltemex.app.config;

import android.content.Context;

import com.raltemex.lib.info.AdIdsProvider;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdIdsConfigFactory implements Factory<AdvertisingIdManager> {
  public static AdIdsConfigFactory create(Provider<Context> contextProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AdIdsProvider> adIdsProvider) {
    return new AdIdsConfigFactory(contextProvider, schedulersProvider, adIdsProvider);
  }

  public static AdvertisingIdManager newInstance(Context context, AppSchedulers schedulers,
      AdIdsProvider adIdsProvider) {
    return new AdvertisingIdManager(context, schedulers, adIdsProvider);
  }

  @Override
  public AdvertisingIdManager get() {
    // Nothing is cached here: every get() builds a new manager and asks each provider again.
    return newInstance(contextProvider.get(), schedulersProvider.get(), adIdsProvider.get());
  }

  public AdIdsConfigFactory(Provider<Context> contextProvider,
      Provider<AppSchedulers> schedulersProvider, Provider<AdIdsProvider> adIdsProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.adIdsProvider = adIdsProvider;
  }

  public final Provider<Context> contextProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public final Provider<AdIdsProvider> adIdsProvider;
}
