/*
 * Sets the three fields that MyListsFragment receives by field injection. injectMembers calls get
 * on each provider at call time and hands each result to a static setter. Callers can also use
 * those setters directly on a fragment instance. Until injection runs, controllerFactory,
 * userSessionStore and castHelper keep whatever values the fragment already had.
 */
package com.raltemex.app.feature.myList.ui.mobile;

import com.raltemex.app.feature.cast.lib.CastHelper;
import com.raltemex.lib.info.UserSessionStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyListsMembersInjector implements MembersInjector<MyListsFragment> {
  private final Provider<MyListsController.MyListsControllerFactory> myListsControllerFactoryProvider;

  private final Provider<UserSessionStore> userSessionStoreProvider;

  private final Provider<CastHelper> castHelperProvider;

  public MyListsMembersInjector(Provider<MyListsController.MyListsControllerFactory> myListsControllerFactoryProvider,
      Provider<UserSessionStore> userSessionStoreProvider, Provider<CastHelper> castHelperProvider) {
    this.myListsControllerFactoryProvider = myListsControllerFactoryProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.castHelperProvider = castHelperProvider;
  }

  @Override
  public void injectMembers(MyListsFragment instance) {
    // The providers are queried on every call, so whether two fragments share an instance depends
    // on each provider's scope.
    injectMyListsController(instance, myListsControllerFactoryProvider.get());
    injectUserSessionStore(instance, userSessionStoreProvider.get());
    injectCastHelper(instance, castHelperProvider.get());
  }

  public static void injectMyListsController(MyListsFragment instance,
      MyListsController.MyListsControllerFactory myListsControllerFactory) {
    // Stores the factory itself, not a controller built from it.
    instance.controllerFactory = myListsControllerFactory;
  }

  public static void injectUserSessionStore(MyListsFragment instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void injectCastHelper(MyListsFragment instance, CastHelper castHelper) {
    instance.castHelper = castHelper;
  }
}
