/*
 * Supplies a RealmConfiguration by calling ClientModule.providesRealmConfiguration, either through
 * get() on the held module or through the static helper with a module the caller passes. Both
 * paths throw a NullPointerException with a fixed message when the module returns null.
 */
package com.raltemex.lib.download;

import io.realm.RealmConfiguration;

import java.util.Objects;

import javax.inject.Provider;

public final class ClientModule_ProvidesRealmConfigurationFactory implements Provider<RealmConfiguration> {
  private final ClientModule module;

  public ClientModule_ProvidesRealmConfigurationFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    return Objects.requireNonNull(
        module.providesRealmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the module; no configuration is built until get() runs.
   */
  public static ClientModule_ProvidesRealmConfigurationFactory create(ClientModule module) {
    return new ClientModule_ProvidesRealmConfigurationFactory(module);
  }

  public static RealmConfiguration providesRealmConfiguration(ClientModule instance) {
    return Objects.requireNonNull(
        instance.providesRealmConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
