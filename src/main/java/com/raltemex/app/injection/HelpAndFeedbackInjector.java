package com.raltemex.app.injection;

import com.raltemex.app.feature.helpAndFeedback.ui.mobile.HelpAndFeedbackActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link HelpAndFeedbackActivity}.
 */
public interface HelpAndFeedbackInjector extends AndroidInjector<HelpAndFeedbackActivity> {

  /**
   * A factory class to create instances of [HelpAndFeedbackInjector].
   */
  interface Builder extends AndroidInjector.Factory<HelpAndFeedbackActivity> {
  }
}
