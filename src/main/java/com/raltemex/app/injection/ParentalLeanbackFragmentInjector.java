package com.raltemex.app.injection;

import com.raltemex.app.feature.profile.parental.leanback.ParentalControlPromptLeanbackFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link ParentalControlPromptLeanbackFragment}.
 */
public interface ParentalLeanbackFragmentInjector extends AndroidInjector<ParentalControlPromptLeanbackFragment> {

  /**
   * A factory class to create instances of [ParentalLeanbackFragmentInjector].
   */
  interface Builder extends AndroidInjector.Factory<ParentalControlPromptLeanbackFragment> {
  }
}
