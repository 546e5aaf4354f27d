package com.raltemex.app.feature.userLists.ui.mobile;

import com.raltemex.app.feature.analytics.ScreenAnalytics;
import com.raltemex.app.util.AssetClickRouter;

import dagger.a_2;

/**
 * Each method assigns one field on the given fragment, with no null check.
 */
public final class UserlistFragmentMembersInjector implements a_2<UserlistFragment> {
    public static void injectCallbacks(UserlistFragment instance, UserlistEpoxyController.Factory callbacks) {
        instance.callbacks = callbacks;
    }

    public static void injectAnalytics(UserlistFragment instance, ScreenAnalytics.ScreenAnalyticsFactory analytics) {
        instance.analytics = analytics;
    }

    /**
     * Despite the method name, this sets the assetClickRouter field.
     */
    public static void injectViewUtils(UserlistFragment instance, AssetClickRouter assetClickRouter) {
        instance.assetClickRouter = assetClickRouter;
    }
}
