package com.raltemex.app.feature.ui.leanback.theme.components.banner;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

public final class BannerView_MembersInjector implements MembersInjector<BannerView> {
  public static void injectConnectionTypeInfo(BannerView instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }
}
