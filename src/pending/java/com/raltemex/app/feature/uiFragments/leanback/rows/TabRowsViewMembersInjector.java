package com.raltemex.app.feature.uiFragments.leanback.rows;

import com.raltemex.app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory;
import com.raltemex.app.feature.ui.leanback.widget.LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory;

import dagger.MembersInjector;

/**
 * Writes three factories straight into TabRowsView fields. Those fields must stay non-private, and
 * each is set only when its method is called.
 */
public final class TabRowsViewMembersInjector implements MembersInjector<TabRowsView> {

    public static void injectController(TabRowsView instance, TabRowsLeanbackEpoxyController.ControllerFactory controller) {
        instance.controllerFactory = controller;
    }

    public static void injectAnalytics(TabRowsView instance, ScreenAnalyticsFactory analytics) {
        instance.homeAnalyticsFactory = analytics;
    }

    public static void injectBinder(TabRowsView instance, LeanbackBillboardActionsListenerFactory binder) {
        instance.lbBillboardActionsListenerFactory = binder;
    }
}
