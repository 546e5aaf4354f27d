/*
 * Dagger factory for AuthenticationInfo: each get() goes through
 * ExternalDepsModule.providesAuthenticationInfo, which asks the builder's InfoProvider for it
 * again, so this class caches nothing.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.info.AuthenticationInfo;

public final class ExternalDepsModule_ProvidesAuthenticationInfoFactory implements Factory<AuthenticationInfo> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesAuthenticationInfoFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public AuthenticationInfo get() {  
    // A null answer from the InfoProvider is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesAuthenticationInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationInfo> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesAuthenticationInfoFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesAuthenticationInfo()}. */
  public static AuthenticationInfo proxyProvidesAuthenticationInfo(ExternalDepsModule instance) {
    return instance.providesAuthenticationInfo();
  }
}
