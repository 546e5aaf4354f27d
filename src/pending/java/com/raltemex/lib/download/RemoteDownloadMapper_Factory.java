package com.raltemex.lib.download;

import dagger.internal.Factory;
import a.a.f;
import dagger.MembersInjector;

/**
 * Builds RemoteDownloadMapper through its no-argument constructor. It then passes the mapper with
 * the members injector to f.a and returns f.a's result.
 */
public final class RemoteDownloadMapper_Factory implements Factory<RemoteDownloadMapper> {
  private final MembersInjector<RemoteDownloadMapper> remoteDownloadMapperMembersInjector;

  public RemoteDownloadMapper_Factory(
      MembersInjector<RemoteDownloadMapper> remoteDownloadMapperMembersInjector) {
    // Checked only with assertions enabled.
    assert remoteDownloadMapperMembersInjector != null;
    this.remoteDownloadMapperMembersInjector = remoteDownloadMapperMembersInjector;
  }

  @Override
  public RemoteDownloadMapper get() {
    return f.a(remoteDownloadMapperMembersInjector, new RemoteDownloadMapper());
  }

  public static Factory<RemoteDownloadMapper> create(
      MembersInjector<RemoteDownloadMapper> remoteDownloadMapperMembersInjector) {
    return new RemoteDownloadMapper_Factory(remoteDownloadMapperMembersInjector);
  }
}
