/*
 * Dagger factory that supplies the DownloadDirFactory binding by calling
 * ClientModule.providesDownloadDirFactory each time get runs, with no caching in between.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.downloader.DownloadDirFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesDownloadDirFactoryFactory implements Factory<DownloadDirFactory> {
  private final ClientModule module;

  public ClientModule_ProvidesDownloadDirFactoryFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public DownloadDirFactory get() {
    return providesDownloadDirFactory(module);
  }

  public static ClientModule_ProvidesDownloadDirFactoryFactory create(ClientModule module) {
    return new ClientModule_ProvidesDownloadDirFactoryFactory(module);
  }

  public static DownloadDirFactory providesDownloadDirFactory(ClientModule module) {
    // When the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of passing the null on to whoever depends on the binding.
    return Preconditions.checkNotNull(module.providesDownloadDirFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
