package com.raltemex.app.feature.detail.ui.mobile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DirectorCastViewMembersInjector
    implements MembersInjector<DirectorCastView> {
  private final Provider<AssetTextFormatter> viewHelperProvider;

  /**
   * Holds the provider unresolved until injectMembers runs.
   */
  public DirectorCastViewMembersInjector(Provider<AssetTextFormatter> viewHelperProvider) {
    this.viewHelperProvider = viewHelperProvider;
  }

  @Override
  public void injectMembers(DirectorCastView instance) {
    injectViewHelper(instance, viewHelperProvider.get());
  }


  /**
   * Assigns the AssetTextFormatter straight to the view's metadataHelper field.
   */
  public static void injectViewHelper(
      com.raltemex.app.feature.detail.ui.mobile.DirectorCastView instance, AssetTextFormatter viewHelper) {
    instance.metadataHelper = viewHelper;
  }
}
