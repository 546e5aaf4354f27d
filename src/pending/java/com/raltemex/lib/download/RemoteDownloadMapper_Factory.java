/*
 * Supplies RemoteDownloadMapper objects whose dependencies arrive through a MembersInjector rather
 * than through constructor arguments. Each get() yields a newly built and injected mapper.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

/**
 * Builds RemoteDownloadMapper through its no-argument constructor. It then passes the mapper with
 * the members injector to MembersInjectors.injectMembers and returns
 * MembersInjectors.injectMembers's result.
 */
public final class RemoteDownloadMapper_Factory implements Factory<RemoteDownloadMapper> {
  private final MembersInjector<RemoteDownloadMapper> remoteDownloadMapperMembersInjector;

  public RemoteDownloadMapper_Factory(
      MembersInjector<RemoteDownloadMapper> remoteDownloadMapperMembersInjector) {
    // With assertions disabled, a null injector is stored and the failure appears only when get()
    // runs.
    assert remoteDownloadMapperMembersInjector != null;
    this.remoteDownloadMapperMembersInjector = remoteDownloadMapperMembersInjector;
  }

  @Override
  public RemoteDownloadMapper get() {
    return MembersInjectors.injectMembers(remoteDownloadMapperMembersInjector, new RemoteDownloadMapper());
  }

  public static Factory<RemoteDownloadMapper> create(
      MembersInjector<RemoteDownloadMapper> remoteDownloadMapperMembersInjector) {
    return new RemoteDownloadMapper_Factory(remoteDownloadMapperMembersInjector);
  }
}
