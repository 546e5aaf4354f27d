package com.raltemex.app.injection;

import com.raltemex.app.feature.ui.widget.parental.PinUnlockFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector interface for {@link PinUnlockFragment}.
 */
public interface ParentalWidgetInjector extends AndroidInjector<PinUnlockFragment> {

  /**
   * A factory class to create instances of [ParentalWidgetInjector].
   */
  interface Builder extends AndroidInjector.Factory<PinUnlockFragment> {
  }
}
