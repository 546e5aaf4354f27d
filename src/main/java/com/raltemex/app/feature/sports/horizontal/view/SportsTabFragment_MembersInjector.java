/*
 * Fills four fields of a SportsTabFragment from four providers. injectMembers asks each provider
 * for one value in a fixed order and hands it to a static setter that writes the fragment field
 * directly. The static setters can also be called one at a time with values obtained elsewhere.
 * The providers are kept for the injector's lifetime and queried again on every injectMembers
 * call, so whether a fragment gets a shared or a fresh object depends on each provider.
 */
package com.raltemex.app.feature.sports.horizontal.view;

import androidx.lifecycle.ViewModelProvider;

import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler;
import com.raltemex.lib.analytics.governor.AbTestsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportsTabFragment_MembersInjector implements MembersInjector<SportsTabFragment> {
  private final Provider<SportsTabEpoxyController.SportsTabEpoxyControllerFactory> controllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InternalDeepLinkHandler> deeplinkNavigatorProvider;

  private final Provider<AbTestsProvider> governorProvider;

  public SportsTabFragment_MembersInjector(
      Provider<SportsTabEpoxyController.SportsTabEpoxyControllerFactory> controllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InternalDeepLinkHandler> deeplinkNavigatorProvider,
      Provider<AbTestsProvider> governorProvider) {
    this.controllerProvider = controllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
    this.governorProvider = governorProvider;
  }

  @Override
  public void injectMembers(SportsTabFragment instance) {
    // Each value is fetched just before its field is written: the controller factory is set first
    // and the AB test provider last. If one provider throws, the fields after it stay unset.
    injectController(instance, controllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeeplinkNavigator(instance, deeplinkNavigatorProvider.get());
    injectGovernor(instance, governorProvider.get());
  }

  public static void injectController(SportsTabFragment instance,
      SportsTabEpoxyController.SportsTabEpoxyControllerFactory controller) {
    // The field is assigned directly from this package, so controllerFactory must stay accessible
    // here and cannot be made private.
    instance.controllerFactory = controller;
  }

  public static void injectViewModelFactory(SportsTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory lands in viewModelProviderFactory, whose name differs from the parameter name.
    instance.viewModelProviderFactory = viewModelFactory;
  }

  public static void injectDeeplinkNavigator(SportsTabFragment instance,
      InternalDeepLinkHandler deeplinkNavigator) {
    // The handler is stored in internalDeepLinkHandler, not in a field named after the parameter.
    instance.internalDeepLinkHandler = deeplinkNavigator;
  }

  /**
   * The AbTestsProvider goes into the field named governor. Field and parameter names follow that
   * field, not the type.
   */
  public static void injectGovernor(SportsTabFragment instance, AbTestsProvider governor) {
    instance.governor = governor;
  }
}
