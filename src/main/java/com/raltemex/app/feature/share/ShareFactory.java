/*
 * Builds an EduBubbleController from three providers. The constructor and create only store the
 * providers, and each get() call takes one value from every provider and hands the three values to
 * newInstance, which calls the controller's constructor. Every get() therefore returns a new
 * controller.
 */
package com.raltemex.app.feature.share;

import com.raltemex.app.config.EduBubbleConfig;
import com.raltemex.lib.share.ShareAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFactory implements Factory<EduBubbleController> {
    public final Provider<ShareAnalytics> shareProvider;
    public final Provider<EduBubbleShownStorage> shareHelperProvider;
    public final Provider<EduBubbleConfig> appConfigProvider;

    public ShareFactory(Provider<ShareAnalytics> shareProvider, Provider<EduBubbleShownStorage> shareHelperProvider, Provider<EduBubbleConfig> appConfigProvider) {
        this.shareProvider = shareProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static ShareFactory create(Provider<ShareAnalytics> shareProvider, Provider<EduBubbleShownStorage> shareHelperProvider, Provider<EduBubbleConfig> appConfigProvider) {
        return new ShareFactory(shareProvider, shareHelperProvider, appConfigProvider);
    }

    /**
     * Lets a caller that already holds the three values build the controller without going through
     * providers.
     */
    public static EduBubbleController newInstance(ShareAnalytics shareProvider, EduBubbleShownStorage shareHelperProvider, EduBubbleConfig appConfigProvider) {
        return new EduBubbleController(shareProvider, shareHelperProvider, appConfigProvider);
    }

    @Override
    public EduBubbleController get() {
        // Java evaluates arguments left to right, so the providers are asked in field order, and
        // if one throws, the ones after it are never called.
        return newInstance(shareProvider.get(), shareHelperProvider.get(), appConfigProvider.get());
    }
}
