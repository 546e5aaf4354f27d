/*
 * Dagger factory that hands out the AuthenticationInfo returned by
 * ClientModule.providesAuthenticationInfo, calling the module again on each get and refusing a
 * null result.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.AuthenticationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_ProvidesAuthenticationInfoFactory implements Factory<AuthenticationInfo> {
  private final ClientModule module;

  public ClientModule_ProvidesAuthenticationInfoFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationInfo get() {
    return providesAuthenticationInfo(module);
  }

  public static ClientModule_ProvidesAuthenticationInfoFactory create(ClientModule module) {
    return new ClientModule_ProvidesAuthenticationInfoFactory(module);
  }

  public static AuthenticationInfo providesAuthenticationInfo(ClientModule module) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so no caller of get or of this static method ever sees null.
    return Preconditions.checkNotNull(module.providesAuthenticationInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
