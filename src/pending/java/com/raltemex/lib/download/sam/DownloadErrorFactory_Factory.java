/*
 * Dagger Factory that builds a new DownloadErrorFactory on every get(), passing it the Logger the
 * provider returns at that moment. create() is a static shortcut for the constructor.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

import com.raltemex.lib.log.Logger;

import javax.inject.Provider;

public final class DownloadErrorFactory_Factory implements Factory<DownloadErrorFactory> {
  private final Provider<Logger> arg0Provider;

  public DownloadErrorFactory_Factory(Provider<Logger> arg0Provider) {
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public DownloadErrorFactory get() {
    return new DownloadErrorFactory(arg0Provider.get());
  }

  public static Factory<DownloadErrorFactory> create(Provider<Logger> arg0Provider) {
    return new DownloadErrorFactory_Factory(arg0Provider);
  }
}
