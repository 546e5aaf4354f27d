/*
 * Injects one dependency into NewSectionAVariantView: injectMembers takes an items controller
 * factory from the provider, and injectListener stores it in the view's itemsControllerFactory
 * field.
 */
package com.raltemex.app.feature.newSection;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewSectionAVariantMembersInjector implements MembersInjector<NewSectionAVariantView> {
  private final Provider<NewSectionAVariantEpoxyController.ItemsControllerFactory> listenerProvider;

  public NewSectionAVariantMembersInjector(Provider<NewSectionAVariantEpoxyController.ItemsControllerFactory> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public void injectMembers(NewSectionAVariantView instance) {
    injectListener(instance, listenerProvider.get());
  }

  public static void injectListener(NewSectionAVariantView instance,
      NewSectionAVariantEpoxyController.ItemsControllerFactory listener) {
    // The parameter is named listener, but the value lands in itemsControllerFactory.
    instance.itemsControllerFactory = listener;
  }
}
