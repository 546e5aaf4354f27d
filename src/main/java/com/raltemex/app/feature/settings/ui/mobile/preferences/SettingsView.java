package com.raltemex.app.feature.settings.ui.mobile.preferences;

import com.raltemex.app.feature.base.mvp.MvpView;

/**
 * {@link MvpView} for {@link SettingsFragment}.
 */
public interface SettingsView extends MvpView {
  /**
   * Open sign in for results so user can proceed and see Manage devices screen.
   */
  void startLoginForResult();
}
