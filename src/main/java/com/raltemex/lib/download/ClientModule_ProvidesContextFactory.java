/*
 * Supplies the Android Context held by the module, calling providesContext on every get().
 */
package com.raltemex.lib.download;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesContextFactory implements Factory<Context> {
  private final ClientModule module;

  public ClientModule_ProvidesContextFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static ClientModule_ProvidesContextFactory create(ClientModule module) {
    return new ClientModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(ClientModule instance) {
    // A null Context from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
