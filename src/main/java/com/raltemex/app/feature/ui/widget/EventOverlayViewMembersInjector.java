/*
 * Gives an EventOverlayView its UserLeanbackDetector: injectMembers takes one from the provider
 * and the static helper assigns it directly to the view's field.
 */
package com.raltemex.app.feature.ui.widget;

import javax.inject.Provider;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

public final class EventOverlayViewMembersInjector implements MembersInjector<EventOverlayView> {
  private final Provider<UserLeanbackDetector> userLeanbackDetectorProvider;

  public EventOverlayViewMembersInjector(Provider<UserLeanbackDetector> userLeanbackDetectorProvider) {
    this.userLeanbackDetectorProvider = userLeanbackDetectorProvider;
  }

  @Override
  public void injectMembers(EventOverlayView instance) {
    // get() is called on every injection, so each view receives whatever the provider yields then.
    injectLeanbackDetector(instance, userLeanbackDetectorProvider.get());
  }

    public static void injectLeanbackDetector(EventOverlayView instance, UserLeanbackDetector userLeanbackDetector) {
        instance.userLeanbackDetector = userLeanbackDetector;
    }
}
