package com.raltemex.app.feature.userLists.ui.mobile;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.a_2;

/**
 * Each method assigns one field on the given activity. None checks for null, and calling again
 * overwrites the field.
 */
public final class UserlistActivityMembersInjector implements a_2<UserlistActivity> {
    public static void injectLeanbackDetector(UserlistActivity instance, UserLeanbackDetector leanbackDetector) {
        instance.userLeanbackDetector = leanbackDetector;
    }

    public static void injectSessionStore(UserlistActivity instance, UserSessionStore sessionStore) {
        instance.userSessionStore = sessionStore;
    }

    /**
     * Despite the method name, this sets the webViewIntentBuilder field.
     */
    public static void injectWebViewNavigator(UserlistActivity instance, WebViewIntentFactory webViewIntentBuilder) {
        instance.webViewIntentBuilder = webViewIntentBuilder;
    }
}
