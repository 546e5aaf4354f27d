/*
 * Dagger factory for DownloadsUserApiImpl. Each get builds a new instance from the logger, info
 * and repository API providers, then runs the members injector on it before returning it.
 */
package com.raltemex.lib.download;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.raltemex.lib.info.InfoProvider;
import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class DownloadsUserApiImpl_Factory implements Factory<DownloadsUserApiImpl> {
  private final MembersInjector<DownloadsUserApiImpl> downloadsUserApiImplMembersInjector;
  private final Provider<Logger> loggerProvider;
  private final Provider<InfoProvider> infoProvider;
  private final Provider<DownloadsRepoApiImpl> repoApiProvider;

  public DownloadsUserApiImpl_Factory(
      MembersInjector<DownloadsUserApiImpl> downloadsUserApiImplMembersInjector,
      Provider<Logger> loggerProvider,
      Provider<InfoProvider> infoProvider,
      Provider<DownloadsRepoApiImpl> repoApiProvider) {
    assert downloadsUserApiImplMembersInjector != null;
    this.downloadsUserApiImplMembersInjector = downloadsUserApiImplMembersInjector;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert infoProvider != null;
    this.infoProvider = infoProvider;
    assert repoApiProvider != null;
    this.repoApiProvider = repoApiProvider;
  }

  @Override
  public DownloadsUserApiImpl get() {
    // Members are injected only after the constructor returns, and each provider is called once
    // per get.
    return MembersInjectors.injectMembers(
        downloadsUserApiImplMembersInjector,
        new DownloadsUserApiImpl(
            loggerProvider.get(), infoProvider.get(), repoApiProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments as the constructor.
   */
  public static Factory<DownloadsUserApiImpl> create(
      MembersInjector<DownloadsUserApiImpl> downloadsUserApiImplMembersInjector,
      Provider<Logger> loggerProvider,
      Provider<InfoProvider> infoProvider,
      Provider<DownloadsRepoApiImpl> repoApiProvider) {
    return new DownloadsUserApiImpl_Factory(
        downloadsUserApiImplMembersInjector, loggerProvider, infoProvider, repoApiProvider);
  }
}
