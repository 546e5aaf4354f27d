/*
 * Fills VerticalSportsTabActivity's injected fields: a view-model factory and three controller
 * factories, each written directly by its own static method.
 */
package com.raltemex.app.feature.sports.vertical.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class VerticalSportsTabActivityMembersInjector implements MembersInjector<VerticalSportsTabActivity> {

  @Override
  public void injectMembers(VerticalSportsTabActivity instance) {
    // The instance-level method is unsupported and throws, so the fields can be filled only
    // through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectViewModelFactory(VerticalSportsTabActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnchorsControllerFactory(VerticalSportsTabActivity instance,
      AnchorsController.AnchorsControllerFactory anchorsControllerFactory) {
    instance.anchorsControllerFactory = anchorsControllerFactory;
  }

  public static void injectRowsControllerFactory(VerticalSportsTabActivity instance,
      RowsController.RowsControllerFactory rowsControllerFactory) {
    instance.rowsControllerFactory = rowsControllerFactory;
  }

  public static void injectRowItemsControllerFactory(VerticalSportsTabActivity instance,
      RowItemsController.RowItemsControllerFactory rowItemsControllerFactory) {
    instance.rowItemsControllerFactory = rowItemsControllerFactory;
  }
}
