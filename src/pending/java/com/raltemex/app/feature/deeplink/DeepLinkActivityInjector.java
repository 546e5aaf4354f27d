package com.raltemex.app.feature.deeplink;

import dagger.a_2;

public final class DeepLinkActivityInjector implements a_2<DeepLinkActivity> {
  /**
   * Sets the activity's view model field directly, so that field must stay non-private.
   */
  public static void injectActivity(DeepLinkActivity deepLinkActivity, DeepLinkViewModel activity) {
    deepLinkActivity.deepLinkViewModel = activity;
  }
}
