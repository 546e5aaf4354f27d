/*
 * Gives a MobileBannerView its ConnectionTypeInfo: injectMembers takes a value from the provider
 * stored at construction and passes it to the static helper, which assigns it straight to the
 * view's field.
 */
package com.raltemex.app.feature.ui.mobile.theme.components;

import javax.inject.Provider;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

public final class MobileBannerViewMembersInjector
        implements MembersInjector<com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView> {
  private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  public MobileBannerViewMembersInjector(Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
  }

  @Override
  public void injectMembers(com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView instance) {
    // get() runs on every injection, so whether views share one ConnectionTypeInfo depends only on
    // how the provider is scoped.
    injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
  }

    public static void injectConnectionTypeInfo(com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView instance, ConnectionTypeInfo connectionTypeInfo) {
        instance.connectionTypeInfo = connectionTypeInfo;
    }
}
