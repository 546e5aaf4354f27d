/*
 * Sets three factory fields on a TabRowsView: an epoxy controller factory, a screen analytics
 * factory and a billboard actions listener factory. injectMembers pulls one value from each
 * provider in that order and passes it to a static one-field setter. The setters can also be
 * called on their own.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows;

import javax.inject.Provider;

import com.raltemex.app.feature.analytics.ScreenAnalytics.ScreenAnalyticsFactory;
import com.raltemex.app.feature.ui.leanback.widget.LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory;

import dagger.MembersInjector;

public final class TabRowsViewMembersInjector implements MembersInjector<TabRowsView> {
  private final Provider<TabRowsLeanbackEpoxyController.ControllerFactory> controllerProvider;
  private final Provider<ScreenAnalyticsFactory> analyticsProvider;
  private final Provider<LeanbackBillboardActionsListenerFactory> binderProvider;

  public TabRowsViewMembersInjector(Provider<TabRowsLeanbackEpoxyController.ControllerFactory> controllerProvider, Provider<ScreenAnalyticsFactory> analyticsProvider, Provider<LeanbackBillboardActionsListenerFactory> binderProvider) {
    this.controllerProvider = controllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.binderProvider = binderProvider;
  }

  @Override
  public void injectMembers(TabRowsView instance) {
    // Each value is assigned as soon as its provider returns, so a failure in a later provider
    // leaves the earlier fields set.
    injectController(instance, controllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectBinder(instance, binderProvider.get());
  }


    public static void injectController(TabRowsView instance, TabRowsLeanbackEpoxyController.ControllerFactory controller) {
        // The ControllerFactory is stored in controllerFactory.
        instance.controllerFactory = controller;
    }

    public static void injectAnalytics(TabRowsView instance, ScreenAnalyticsFactory analytics) {
        // The ScreenAnalyticsFactory lands in homeAnalyticsFactory.
        instance.homeAnalyticsFactory = analytics;
    }

    public static void injectBinder(TabRowsView instance, LeanbackBillboardActionsListenerFactory binder) {
        // The listener factory is kept in lbBillboardActionsListenerFactory.
        instance.lbBillboardActionsListenerFactory = binder;
    }
}
