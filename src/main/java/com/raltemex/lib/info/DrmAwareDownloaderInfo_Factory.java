/*
 * Supplies DrmAwareDownloaderInfo instances to a dependency-injection graph. Construction takes
 * DrmAssertions and a WidevineModularWhitelist from their providers. Field or method injection
 * then runs through the members injector before the instance is handed out, so callers never
 * receive a half-filled object. create() is a static shortcut to the constructor.
 */
package com.raltemex.lib.info;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.raltemex.lib.utils.DrmAssertions;

/**
 * Each get() constructs a fresh DrmAwareDownloaderInfo and returns it after member injection.
 */
public final class DrmAwareDownloaderInfo_Factory implements Factory<DrmAwareDownloaderInfo> {
  private final MembersInjector<DrmAwareDownloaderInfo> drmAwareDownloaderInfoMembersInjector;
  private final Provider<DrmAssertions> drmAssertionsProvider;
  private final Provider<WidevineModularWhitelist> widevineModularWhitelistProvider;

  public DrmAwareDownloaderInfo_Factory(MembersInjector<DrmAwareDownloaderInfo> drmAwareDownloaderInfoMembersInjector, Provider<DrmAssertions> drmAssertionsProvider, Provider<WidevineModularWhitelist> widevineModularWhitelistProvider) {  
    // These checks fire only with assertions enabled; without them a null argument is kept and
    // surfaces as a NullPointerException on the first get().
    assert drmAwareDownloaderInfoMembersInjector != null;
    this.drmAwareDownloaderInfoMembersInjector = drmAwareDownloaderInfoMembersInjector;  
    assert drmAssertionsProvider != null;
    this.drmAssertionsProvider = drmAssertionsProvider;  
    assert widevineModularWhitelistProvider != null;
    this.widevineModularWhitelistProvider = widevineModularWhitelistProvider;
  }

  @Override
  public DrmAwareDownloaderInfo get() {  
    // Both providers are queried on every call, then the members injector fills the new instance.
    DrmAwareDownloaderInfo instance = new DrmAwareDownloaderInfo(drmAssertionsProvider.get(), widevineModularWhitelistProvider.get());
    // This call must come after construction and before the return, because the injected members
    // are present only once it has run.
    drmAwareDownloaderInfoMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DrmAwareDownloaderInfo> create(MembersInjector<DrmAwareDownloaderInfo> drmAwareDownloaderInfoMembersInjector, Provider<DrmAssertions> drmAssertionsProvider, Provider<WidevineModularWhitelist> widevineModularWhitelistProvider) {
    return new DrmAwareDownloaderInfo_Factory(drmAwareDownloaderInfoMembersInjector, drmAssertionsProvider, widevineModularWhitelistProvider);
  }
}
