/*
 * Supplies an InfoProvider from ClientModule's providesDownloadsConfig, which takes no arguments,
 * and fails with NullPointerException if the module returns null.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.InfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesDownloadsConfigFactory implements Factory<InfoProvider> {
  private final ClientModule module;

  public ClientModule_ProvidesDownloadsConfigFactory(ClientModule module) {
    this.module = module;
  }

  public static ClientModule_ProvidesDownloadsConfigFactory create(ClientModule module) {
    return new ClientModule_ProvidesDownloadsConfigFactory(module);
  }

  public static InfoProvider providesDownloadsConfig(ClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadsConfig());
  }

  @Override
  public InfoProvider get() {
    // Delegates to the static method, so the module is asked again on each call.
    return providesDownloadsConfig(module);
  }
}
