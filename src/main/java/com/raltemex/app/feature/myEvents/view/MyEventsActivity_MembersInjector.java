/*
 * Sets two fields of a MyEventsActivity from Dagger providers: a factory for
 * MyEventsEpoxyController and an AndroidX ViewModelProvider.Factory. injectMembers takes one value
 * from each provider and passes it to a static setter that assigns the field directly. The fields
 * must therefore be reachable from this package, and they stay null until injection runs.
 */
package com.raltemex.app.feature.myEvents.view;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class MyEventsActivity_MembersInjector implements MembersInjector<MyEventsActivity> {
  private final Provider<MyEventsEpoxyController.Factory> sportEventsEpoxyControllerFactoryProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyEventsActivity_MembersInjector(Provider<MyEventsEpoxyController.Factory> sportEventsEpoxyControllerFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sportEventsEpoxyControllerFactoryProvider = sportEventsEpoxyControllerFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MyEventsActivity instance) {
    // The two setters write separate fields, so their order does not matter.
    injectController(instance, sportEventsEpoxyControllerFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectController(MyEventsActivity instance,
      MyEventsEpoxyController.Factory sportEventsEpoxyControllerFactory) {
    instance.sportEventsEpoxyControllerFactory = sportEventsEpoxyControllerFactory;
  }

  public static void injectViewModelFactory(MyEventsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
