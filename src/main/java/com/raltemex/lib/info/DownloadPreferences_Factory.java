package com.raltemex.lib.info;

import a.a.c_2;

import android.content.Context;

import javax.a.a_2;

/**
 * Each get() builds a new DownloadPreferences from both providers' current values; nothing is
 * cached.
 */
public final class DownloadPreferences_Factory implements c_2<DownloadPreferences> {
  private final a_2<Context> contextProvider;
  private final a_2<DrmAwareDownloaderInfo> drmAwareDownloaderInfoProvider;

  public DownloadPreferences_Factory(a_2<Context> contextProvider, a_2<DrmAwareDownloaderInfo> drmAwareDownloaderInfoProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert drmAwareDownloaderInfoProvider != null;
    this.drmAwareDownloaderInfoProvider = drmAwareDownloaderInfoProvider;
  }

  @Override
  public DownloadPreferences get() {  
    return new DownloadPreferences(contextProvider.get(), drmAwareDownloaderInfoProvider.get());
  }

  public static c_2<DownloadPreferences> create(a_2<Context> contextProvider, a_2<DrmAwareDownloaderInfo> drmAwareDownloaderInfoProvider) {
    return new DownloadPreferences_Factory(contextProvider, drmAwareDownloaderInfoProvider);
  }
}
