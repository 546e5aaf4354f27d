/*
 * Exposes a DownloadsImpl as the Downloads interface: get() takes a DownloadsImpl from its
 * provider and passes it to the module's provideDownloads, whose result is returned after a null
 * check.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.client.Downloads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideDownloadsFactory implements Factory<Downloads> {
  private final ClientModule module;

  /**
   * Queried on every get(), so how many DownloadsImpl instances exist depends on this provider's
   * binding, not on this factory.
   */
  private final Provider<DownloadsImpl> downloadsImplProvider;

  public ClientModule_ProvideDownloadsFactory(
      ClientModule module, Provider<DownloadsImpl> downloadsImplProvider) {
    this.module = module;
    this.downloadsImplProvider = downloadsImplProvider;
  }

  @Override
  public Downloads get() {
    return provideDownloads(module, downloadsImplProvider.get());
  }

  public static ClientModule_ProvideDownloadsFactory create(
      ClientModule module, Provider<DownloadsImpl> downloadsImplProvider) {
    return new ClientModule_ProvideDownloadsFactory(module, downloadsImplProvider);
  }

  public static Downloads provideDownloads(ClientModule instance, DownloadsImpl downloadsImpl) {
    // A null from the module method raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloads(downloadsImpl));
  }
}
