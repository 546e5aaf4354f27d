/*
 * Provides the DownloadsDatabase by asking the module for it whenever get() is called.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.download.room.DownloadsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideRoomDbFactory implements Factory<DownloadsDatabase> {
  private final ClientModule module;

  public ClientModule_ProvideRoomDbFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public DownloadsDatabase get() {
    return provideRoomDb(module);
  }

  public static ClientModule_ProvideRoomDbFactory create(ClientModule module) {
    return new ClientModule_ProvideRoomDbFactory(module);
  }

  public static DownloadsDatabase provideRoomDb(ClientModule instance) {
    // A null return from provideRoomDb triggers NullPointerException rather than being injected;
    // nothing is cached, so repeated calls reach the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDb());
  }
}
