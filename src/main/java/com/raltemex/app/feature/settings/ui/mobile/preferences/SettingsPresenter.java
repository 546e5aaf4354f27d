/*
 * Handles the manage-devices request for SettingsFragment. With a signed-in session it launches
 * the devices screen directly; otherwise it asks the attached view to start sign-in, after which
 * the fragment calls this presenter again.
 */
package com.raltemex.app.feature.settings.ui.mobile.preferences;

import android.app.Activity;

import com.raltemex.app.feature.base.mvp.BaseRxPresenter;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.info.UserSessionStore;

/**
 * Presenter for {@link SettingsFragment}.
 */
public class SettingsPresenter extends BaseRxPresenter<SettingsView> {

  public final WebViewIntentFactory loginNavigator;
  public final UserSessionStore userSessionStore;

  public SettingsPresenter(WebViewIntentFactory loginNavigator, UserSessionStore userSessionStore) {
    this.loginNavigator = loginNavigator;
    this.userSessionStore = userSessionStore;
  }

  /**
   * Open manage devices screen.
   *
   * @param activity Activity that requested the screen
   */
  public void openManageActiveDevices(Activity activity) {
    // Without an access token and with no attached view, the request does nothing. With a token,
    // the activity passed in starts the devices intent.
    if (userSessionStore.getCurrent().hasNoAccessToken()) {
      SettingsView view = getView();
      if (view != null) {
        view.startLoginForResult();
      }
    } else {
      activity.startActivity(loginNavigator.devicesIntent(activity));
    }
  }
}
