/*
 * Builds a new DownloadPreferences on each get() from a Context and a DrmAwareDownloaderInfo,
 * pulling both from their providers at call time rather than at construction.
 */
package com.raltemex.lib.info;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class DownloadPreferences_Factory implements Factory<DownloadPreferences> {
  private final Provider<Context> contextProvider;
  private final Provider<DrmAwareDownloaderInfo> drmAwareDownloaderInfoProvider;

  public DownloadPreferences_Factory(Provider<Context> contextProvider, Provider<DrmAwareDownloaderInfo> drmAwareDownloaderInfoProvider) {  
    // An assert runs only when assertions are enabled, so otherwise a null provider is stored and
    // fails later in get() as a NullPointerException.
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert drmAwareDownloaderInfoProvider != null;
    this.drmAwareDownloaderInfoProvider = drmAwareDownloaderInfoProvider;
  }

  @Override
  public DownloadPreferences get() {  
    return new DownloadPreferences(contextProvider.get(), drmAwareDownloaderInfoProvider.get());
  }

  public static Factory<DownloadPreferences> create(Provider<Context> contextProvider, Provider<DrmAwareDownloaderInfo> drmAwareDownloaderInfoProvider) {
    return new DownloadPreferences_Factory(contextProvider, drmAwareDownloaderInfoProvider);
  }
}
