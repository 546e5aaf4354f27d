package com.raltemex.app.feature.ui.mobile.theme.components;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

/**
 * Writes the ConnectionTypeInfo straight into the view's field. That field must be visible within
 * this package for the assignment to compile.
 */
public final class MobileBannerViewMembersInjector
        implements MembersInjector<com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView> {
    public static void injectConnectionTypeInfo(com.raltemex.app.feature.ui.mobile.theme.components.MobileBannerView instance, ConnectionTypeInfo connectionTypeInfo) {
        instance.connectionTypeInfo = connectionTypeInfo;
    }
}
