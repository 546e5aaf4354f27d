/*
 * Gets the ErrorMapper from the module's provideErrorCodeMapper each time get() runs, keeping no
 * copy in the factory.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.error.ErrorMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvideErrorCodeMapperFactory implements Factory<ErrorMapper> {
  private final ClientModule module;

  public ClientModule_ProvideErrorCodeMapperFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public ErrorMapper get() {
    return provideErrorCodeMapper(module);
  }

  public static ClientModule_ProvideErrorCodeMapperFactory create(ClientModule module) {
    return new ClientModule_ProvideErrorCodeMapperFactory(module);
  }

  public static ErrorMapper provideErrorCodeMapper(ClientModule instance) {
    // Fails with NullPointerException when the module returns null, so a null mapper is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorCodeMapper());
  }
}
