/*
 * Two providers feed two fields of SportFiltersLeanbackFragment. injectMembers fetches the
 * controller factory first and the view model factory second, and passes each to a static setter
 * that assigns the field.
 */
package com.raltemex.app.feature.sports.leanback;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SportFiltersLeanbackFragment's controller factory and view model factory. Each injectMembers call
 * asks both providers again.
 */
public final class SportFiltersLeanback_MembersInjector implements MembersInjector<SportFiltersLeanbackFragment> {
  private final Provider<SportFiltersLeanbackController.Factory> controllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SportFiltersLeanback_MembersInjector(
      Provider<SportFiltersLeanbackController.Factory> controllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SportFiltersLeanbackFragment instance) {
    // If the controller provider throws, the view model factory is never fetched or set.
    injectController(instance, controllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectController(SportFiltersLeanbackFragment instance,
      SportFiltersLeanbackController.Factory controller) {
    // Assigned directly from this package, so controllerFactory must stay accessible here.
    instance.controllerFactory = controller;
  }

  public static void injectViewModelFactory(SportFiltersLeanbackFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stored in viewModelProviderFactory, whose name differs from the parameter name.
    instance.viewModelProviderFactory = viewModelFactory;
  }
}
