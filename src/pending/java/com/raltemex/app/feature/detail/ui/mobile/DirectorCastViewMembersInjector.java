package com.raltemex.app.feature.detail.ui.mobile;

import dagger.MembersInjector;

public final class DirectorCastViewMembersInjector
    implements MembersInjector<DirectorCastView> {

  /**
   * Assigns the MetadataHelper straight to the view's metadataHelper field.
   */
  public static void injectViewHelper(
      com.raltemex.app.feature.detail.ui.mobile.DirectorCastView instance, MetadataHelper viewHelper) {
    instance.metadataHelper = viewHelper;
  }
}
