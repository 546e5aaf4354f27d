package com.raltemex.app.feature.ui.widget;

import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.MembersInjector;

/**
 * Writes the UserLeanbackDetector straight into the view's field, which must be visible within
 * this package.
 */
public final class EventOverlayViewMembersInjector implements MembersInjector<EventOverlayView> {
    public static void injectLeanbackDetector(EventOverlayView instance, UserLeanbackDetector userLeanbackDetector) {
        instance.userLeanbackDetector = userLeanbackDetector;
    }
}
