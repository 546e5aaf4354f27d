/*
 * Exposes the Context held by the app module as an injectable binding that has no other
 * dependencies.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  public final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Reads the context straight from the module, and a null context throws a NullPointerException
   * at this point.
   */
  public static Context provideInstance(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.getContext());
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }
}
