package com.raltemex.app.feature.newSection;

import dagger.MembersInjector;

public final class NewSectionAVariantMembersInjector implements MembersInjector<NewSectionAVariantView> {
  /**
   * Despite the injectListener name, this sets itemsControllerFactory directly and performs no
   * checks.
   */
  public static void injectListener(NewSectionAVariantView instance,
      NewSectionAVariantEpoxyController.ItemsControllerFactory listener) {
    instance.itemsControllerFactory = listener;
  }
}
