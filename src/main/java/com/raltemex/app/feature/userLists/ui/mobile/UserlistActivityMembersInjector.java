/*
 * Fills the injectable fields of a UserlistActivity: the lean-back detector, the session store and
 * the web-view intent factory. injectMembers reads one value from each provider and passes it to a
 * static helper that assigns one field. The static helpers can also be called on their own to set
 * a single field.
 */
package com.raltemex.app.feature.userLists.ui.mobile;

import javax.inject.Provider;

import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

/**
 * Each injectMembers call queries all three providers, so an activity injected twice gets fresh
 * provider values.
 */
public final class UserlistActivityMembersInjector implements MembersInjector<UserlistActivity> {
  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;
  private final Provider<UserSessionStore> sessionStoreProvider;
  private final Provider<WebViewIntentFactory> webViewIntentBuilderProvider;

  public UserlistActivityMembersInjector(Provider<UserLeanbackDetector> leanbackDetectorProvider, Provider<UserSessionStore> sessionStoreProvider, Provider<WebViewIntentFactory> webViewIntentBuilderProvider) {
    this.leanbackDetectorProvider = leanbackDetectorProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.webViewIntentBuilderProvider = webViewIntentBuilderProvider;
  }

  @Override
  public void injectMembers(UserlistActivity instance) {
    // Fields are set in the order detector, session store, web-view factory. An exception from a
    // provider leaves the later fields unset.
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectWebViewNavigator(instance, webViewIntentBuilderProvider.get());
  }

    /**
     * Writes the field directly, which requires the field to be accessible from this package.
     */
    public static void injectLeanbackDetector(UserlistActivity instance, UserLeanbackDetector leanbackDetector) {
        instance.userLeanbackDetector = leanbackDetector;
    }

    public static void injectSessionStore(UserlistActivity instance, UserSessionStore sessionStore) {
        instance.userSessionStore = sessionStore;
    }

    /**
     * Stores the WebViewIntentFactory in the activity's webViewIntentBuilder field.
     */
    public static void injectWebViewNavigator(UserlistActivity instance, WebViewIntentFactory webViewIntentBuilder) {
        instance.webViewIntentBuilder = webViewIntentBuilder;
    }
}
