/*
 * Supplies the database object from the lib.database package that the module returns, calling the
 * module afresh on every get().
 */
package com.raltemex.lib.download;

import com.raltemex.lib.database.ShowmaxDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideShowmaxDatabaseFactory
    implements Factory<ShowmaxDatabase> {
  private final ClientModule module;

  public ClientModule_ProvideShowmaxDatabaseFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public ShowmaxDatabase get() {
    return provideShowmaxDatabase(module);
  }

  public static ClientModule_ProvideShowmaxDatabaseFactory create(ClientModule module) {
    return new ClientModule_ProvideShowmaxDatabaseFactory(module);
  }

  public static ShowmaxDatabase provideShowmaxDatabase(ClientModule instance) {
    // Checked with checkNotNullFromProvides, which throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShowmaxDatabase());
  }
}
