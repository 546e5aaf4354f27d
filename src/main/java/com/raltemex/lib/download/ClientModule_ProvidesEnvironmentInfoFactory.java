/*
 * Supplies EnvironmentInfo straight from ClientModule with no dependencies; a null result from the
 * module raises NullPointerException.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.EnvironmentInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesEnvironmentInfoFactory implements Factory<EnvironmentInfo> {
  private final ClientModule module;

  public ClientModule_ProvidesEnvironmentInfoFactory(ClientModule module) {
    this.module = module;
  }

  public static ClientModule_ProvidesEnvironmentInfoFactory create(ClientModule module) {
    return new ClientModule_ProvidesEnvironmentInfoFactory(module);
  }

  public static EnvironmentInfo providesEnvironmentInfo(ClientModule instance) {
    // The static form lets a caller that already holds a module get the value without building a
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironmentInfo());
  }

  @Override
  public EnvironmentInfo get() {
    // Not cached, so each call asks the module again.
    return providesEnvironmentInfo(module);
  }
}
