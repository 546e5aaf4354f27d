/*
 * Dagger factory for DeepLinkViewModel. Each get() takes the route provider, error handler and
 * schedulers from their providers and builds a new view model through the constructor that derives
 * the dispatcher from the route set.
 */
package com.raltemex.app.feature.deeplink;

import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkViewModelFactory implements Factory<DeepLinkViewModel> {
  public final Provider<DeepLinkRouteProvider> routeProvider;

  public final Provider<ErrorUiHandler> errorHandlerProvider;

  public final Provider<AppSchedulers> schedulersProvider;

  public DeepLinkViewModelFactory(
          Provider<DeepLinkRouteProvider> routeProvider, Provider<ErrorUiHandler> errorHandlerProvider,
          Provider<AppSchedulers> schedulersProvider) {
    this.routeProvider = routeProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DeepLinkViewModelFactory create(
          Provider<DeepLinkRouteProvider> routeProvider, Provider<ErrorUiHandler> errorHandlerProvider,
          Provider<AppSchedulers> schedulersProvider) {
    return new DeepLinkViewModelFactory(routeProvider, errorHandlerProvider, schedulersProvider);
  }

  /**
   * The route provider arrives as Object and is cast, so any other type throws ClassCastException
   * at runtime.
   */
  public static DeepLinkViewModel newInstance(Object routeProvider, ErrorUiHandler errorHandlerProvider,
                                              AppSchedulers schedulersProvider) {
    return new DeepLinkViewModel((DeepLinkRouteProvider) routeProvider, errorHandlerProvider, schedulersProvider);
  }

  @Override
  public DeepLinkViewModel get() {
    return newInstance(routeProvider.get(), errorHandlerProvider.get(), schedulersProvider.get());
  }
}
