/*
 * Hands out the ExoPlayer StandaloneDatabaseProvider built by the module; the simple-cache and
 * download-manager factories both take this type as a dependency.
 */
package com.raltemex.lib.download;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideExoDatabaseProviderFactory
    implements Factory<StandaloneDatabaseProvider> {
  private final ClientModule module;

  public ClientModule_ProvideExoDatabaseProviderFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public StandaloneDatabaseProvider get() {
    return provideExoDatabaseProvider(module);
  }

  public static ClientModule_ProvideExoDatabaseProviderFactory create(ClientModule module) {
    return new ClientModule_ProvideExoDatabaseProviderFactory(module);
  }

  public static StandaloneDatabaseProvider provideExoDatabaseProvider(ClientModule instance) {
    // Runs the module method on every call and rejects a null result with NullPointerException, so
    // one shared database object can only come from scoping outside this class.
    return Preconditions.checkNotNullFromProvides(instance.provideExoDatabaseProvider());
  }
}
