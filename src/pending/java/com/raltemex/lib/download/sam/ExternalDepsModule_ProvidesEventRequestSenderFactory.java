/*
 * Dagger factory for SyncApi: get() calls ExternalDepsModule.providesEventRequestSender, which
 * returns the builder's syncApi field, so the SyncApi binding comes from a method named for an
 * event request sender.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.raltemex.lib.download.net.SyncApi;

public final class ExternalDepsModule_ProvidesEventRequestSenderFactory implements Factory<SyncApi> {
  private final ExternalDepsModule module;

  public ExternalDepsModule_ProvidesEventRequestSenderFactory(ExternalDepsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public SyncApi get() {  
    // A null syncApi is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesEventRequestSender(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncApi> create(ExternalDepsModule module) {
    return new ExternalDepsModule_ProvidesEventRequestSenderFactory(module);
  }

  /** Proxies {@link ExternalDepsModule#providesEventRequestSender()}. */
  public static SyncApi proxyProvidesEventRequestSender(ExternalDepsModule instance) {
    return instance.providesEventRequestSender();
  }
}
