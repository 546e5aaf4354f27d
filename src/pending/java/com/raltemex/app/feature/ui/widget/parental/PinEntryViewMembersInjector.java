package com.raltemex.app.feature.ui.widget.parental;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

/**
 * Sets the leanback detector on a PinEntryView; the value is stored exactly as given, even null.
 */
public final class PinEntryViewMembersInjector implements MembersInjector<PinEntryView> {
  public static void injectLeanbackDetector(PinEntryView instance, UserLeanbackDetector leanbackDetector) {
    instance.userLeanbackDetector = leanbackDetector;
  }
}
