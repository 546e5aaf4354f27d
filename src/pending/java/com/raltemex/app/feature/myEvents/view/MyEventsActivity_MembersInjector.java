package com.raltemex.app.feature.myEvents.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Static setters for the activity's epoxy controller factory and ViewModelProvider.Factory. Each
 * one only assigns the given value.
 */
public final class MyEventsActivity_MembersInjector implements MembersInjector<MyEventsActivity> {
  public static void injectController(MyEventsActivity instance,
      MyEventsEpoxyController.Factory sportEventsEpoxyControllerFactory) {
    instance.sportEventsEpoxyControllerFactory = sportEventsEpoxyControllerFactory;
  }

  public static void injectViewModelFactory(MyEventsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
