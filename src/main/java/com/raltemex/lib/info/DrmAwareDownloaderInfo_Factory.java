package com.raltemex.lib.info;

import a.a.c_2;
import a.a.f;
import a.a_2;

import com.raltemex.lib.utils.DrmAssertions;

/**
 * Each get() constructs a fresh DrmAwareDownloaderInfo and returns the result of f.a on it.
 */
public final class DrmAwareDownloaderInfo_Factory implements c_2<DrmAwareDownloaderInfo> {
  private final a_2<DrmAwareDownloaderInfo> drmAwareDownloaderInfoMembersInjector;
  private final javax.a.a_2<DrmAssertions> drmAssertionsProvider;
  private final javax.a.a_2<WidevineModularWhitelist> widevineModularWhitelistProvider;

  /**
   * These null checks run only with assertions enabled; a null provider otherwise fails in get().
   */
  public DrmAwareDownloaderInfo_Factory(a_2<DrmAwareDownloaderInfo> drmAwareDownloaderInfoMembersInjector, javax.a.a_2<DrmAssertions> drmAssertionsProvider, javax.a.a_2<WidevineModularWhitelist> widevineModularWhitelistProvider) {  
    assert drmAwareDownloaderInfoMembersInjector != null;
    this.drmAwareDownloaderInfoMembersInjector = drmAwareDownloaderInfoMembersInjector;  
    assert drmAssertionsProvider != null;
    this.drmAssertionsProvider = drmAssertionsProvider;  
    assert widevineModularWhitelistProvider != null;
    this.widevineModularWhitelistProvider = widevineModularWhitelistProvider;
  }

  @Override
  public DrmAwareDownloaderInfo get() {  
    // Both providers are queried on every call, before f.a receives the members injector and the
    // new instance.
    return f.a(drmAwareDownloaderInfoMembersInjector, new DrmAwareDownloaderInfo(drmAssertionsProvider.get(), widevineModularWhitelistProvider.get()));
  }

  public static c_2<DrmAwareDownloaderInfo> create(a_2<DrmAwareDownloaderInfo> drmAwareDownloaderInfoMembersInjector, javax.a.a_2<DrmAssertions> drmAssertionsProvider, javax.a.a_2<WidevineModularWhitelist> widevineModularWhitelistProvider) {
    return new DrmAwareDownloaderInfo_Factory(drmAwareDownloaderInfoMembersInjector, drmAssertionsProvider, widevineModularWhitelistProvider);
  }
}
