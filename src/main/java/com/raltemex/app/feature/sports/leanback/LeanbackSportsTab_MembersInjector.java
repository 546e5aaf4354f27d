/*
 * Wires five dependencies into a NewSportLeanbackFragment. injectMembers pulls one value from each
 * provider it holds and passes it to a matching static setter. Several setters write fields whose
 * names differ from both the parameter and the provider names, so the setters below are the place
 * to check which field receives which dependency. Providers are queried again on every
 * injectMembers call.
 */
package com.raltemex.app.feature.sports.leanback;

import com.raltemex.app.feature.analytics.ScreenAnalytics;
import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler;
import com.raltemex.app.feature.ui.leanback.widget.LeanbackBillboardActionsListener;
import com.raltemex.lib.error.ErrorMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills five fields of NewSportLeanbackFragment. The fields are written directly, so they must stay
 * visible to this package.
 */
public final class LeanbackSportsTab_MembersInjector implements MembersInjector<NewSportLeanbackFragment> {
  private final Provider<NewSportsTabEpoxyController.Factory> controllerProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  private final Provider<ScreenAnalytics.ScreenAnalyticsFactory> trackerProvider;

  private final Provider<InternalDeepLinkHandler> deeplinkNavigatorProvider;

  private final Provider<LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory> callbackProvider;

  public LeanbackSportsTab_MembersInjector(
      Provider<NewSportsTabEpoxyController.Factory> controllerProvider,
      Provider<ErrorMapper> errorHandlerProvider,
      Provider<ScreenAnalytics.ScreenAnalyticsFactory> trackerProvider,
      Provider<InternalDeepLinkHandler> deeplinkNavigatorProvider,
      Provider<LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory> callbackProvider) {
    this.controllerProvider = controllerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.trackerProvider = trackerProvider;
    this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public void injectMembers(NewSportLeanbackFragment instance) {
    // The order is controller, error handler, tracker, deep link handler, callback. Each value is
    // fetched just before its setter runs, so a provider that throws leaves every later field
    // unset.
    injectController(instance, controllerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectDeeplinkNavigator(instance, deeplinkNavigatorProvider.get());
    injectCallback(instance, callbackProvider.get());
  }

  public static void injectController(NewSportLeanbackFragment instance,
      NewSportsTabEpoxyController.Factory controller) {
    instance.controllerFactory = controller;
  }

  public static void injectErrorHandler(NewSportLeanbackFragment instance, ErrorMapper errorHandler) {
    // The ErrorMapper is stored in errorCodeMapper.
    instance.errorCodeMapper = errorHandler;
  }

  public static void injectTracker(NewSportLeanbackFragment instance,
      ScreenAnalytics.ScreenAnalyticsFactory tracker) {
    // The ScreenAnalyticsFactory from the tracker provider lands in homeAnalyticsFactory.
    instance.homeAnalyticsFactory = tracker;
  }

  public static void injectDeeplinkNavigator(NewSportLeanbackFragment instance,
      InternalDeepLinkHandler deeplinkNavigator) {
    // The value is stored in internalDeepLinkHandler, the same field name used by the horizontal
    // sports tab injector.
    instance.internalDeepLinkHandler = deeplinkNavigator;
  }

  public static void injectCallback(NewSportLeanbackFragment instance,
      LeanbackBillboardActionsListener.LeanbackBillboardActionsListenerFactory callback) {
    // The billboard listener factory from the callback provider is stored in
    // lbBillboardActionsListenerFactory.
    instance.lbBillboardActionsListenerFactory = callback;
  }
}
