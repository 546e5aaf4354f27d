/*
 * Supplies a RepositoryStore through Dagger's Factory interface by handing the module's
 * provideRepositoryStore method an info provider drawn from an injected Provider. get delegates to
 * provideInstance, which resolves the Provider and passes the result to
 * proxyProvideRepositoryStore, where a null return from the module is rejected.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.DefaultInfoProvider;
import com.raltemex.lib.repository.network.RepositoryStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRepositoryStoreFactory implements Factory<RepositoryStore> {
  private final NetworkModule module;

  private final Provider<DefaultInfoProvider> infoProvider;

  public NetworkModule_ProvideRepositoryStoreFactory(NetworkModule module,
                                                     Provider<DefaultInfoProvider> infoProvider) {
    this.module = module;
    this.infoProvider = infoProvider;
  }

  @Override
  public RepositoryStore get() {
    return provideInstance(module, infoProvider);
  }

  public static RepositoryStore provideInstance(NetworkModule module,
      Provider<DefaultInfoProvider> infoProvider) {
    // No result is cached here, so each get resolves the Provider and calls the module method
    // again.
    return proxyProvideRepositoryStore(module, infoProvider.get());
  }

  public static NetworkModule_ProvideRepositoryStoreFactory create(NetworkModule module,
      Provider<DefaultInfoProvider> infoProvider) {
    return new NetworkModule_ProvideRepositoryStoreFactory(module, infoProvider);
  }

  public static RepositoryStore proxyProvideRepositoryStore(NetworkModule instance,
      DefaultInfoProvider infoProvider) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideRepositoryStore(infoProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
