/*
 * Dagger members injector for WebViewActivity that writes the presenter and user-sync fields
 * directly.
 */
package com.raltemex.app.feature.webview.ui;

import com.raltemex.app.feature.user.lib.UserSyncManager;

import dagger.MembersInjector;

public final class WebViewActivityInjector implements MembersInjector<WebViewActivity> {
  /**
   * Calling this alone leaves both fields unassigned.
   */
  @Override
  public void injectMembers(WebViewActivity instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectWebViewHelper(WebViewActivity instance, WebViewPresenter webViewHelper) {
    instance.presenter = webViewHelper;
  }

  public static void injectUserComponent(WebViewActivity instance, UserSyncManager userComponent) {
    instance.syncUser = userComponent;
  }
}
