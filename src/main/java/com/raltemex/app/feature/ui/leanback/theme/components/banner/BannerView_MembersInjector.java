/*
 * Sets the connectionTypeInfo field of an existing BannerView. injectMembers takes one
 * ConnectionTypeInfo from the stored provider and hands it to the static setter, which callers may
 * also use directly.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.banner;

import javax.inject.Provider;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

public final class BannerView_MembersInjector implements MembersInjector<BannerView> {
  private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  public BannerView_MembersInjector(Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
  }

  @Override
  public void injectMembers(BannerView instance) {
    // The provider is asked again on every call.
    injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
  }

  public static void injectConnectionTypeInfo(BannerView instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }
}
