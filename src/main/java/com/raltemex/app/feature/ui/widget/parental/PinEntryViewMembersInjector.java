/*
 * Sets the userLeanbackDetector field of a PinEntryView through Dagger's MembersInjector.
 * injectMembers asks the held Provider for a value on every call and hands it to the static
 * setter, which callers can also use directly with their own value.
 */
package com.raltemex.app.feature.ui.widget.parental;

import javax.inject.Provider;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class PinEntryViewMembersInjector implements MembersInjector<PinEntryView> {
  private final Provider<UserLeanbackDetector> leanbackDetectorProvider;

  public PinEntryViewMembersInjector(Provider<UserLeanbackDetector> leanbackDetectorProvider) {
    this.leanbackDetectorProvider = leanbackDetectorProvider;
  }

  @Override
  public void injectMembers(PinEntryView instance) {
    injectLeanbackDetector(instance, leanbackDetectorProvider.get());
  }

  public static void injectLeanbackDetector(PinEntryView instance, UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }
}
