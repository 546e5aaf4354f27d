/*
 * Sets the onAssetClickRouter field of a MyListLeanbackFragment from a Dagger provider of
 * AssetClickRouter when injectMembers runs; until then the field is null.
 */
package com.raltemex.app.feature.myList.ui.leanback;

import javax.inject.Provider;

import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

public final class MyListLeanbackFragment_MembersInjector implements MembersInjector<MyListLeanbackFragment> {
  private final Provider<AssetClickRouter> helperProvider;

  public MyListLeanbackFragment_MembersInjector(Provider<AssetClickRouter> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(MyListLeanbackFragment instance) {
    // get() runs once per injected fragment, so whether fragments share a router depends on the
    // scope of that binding.
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Only assigns the router to the fragment's onAssetClickRouter field.
   */
  public static void injectHelper(MyListLeanbackFragment instance, AssetClickRouter helper) {
    instance.onAssetClickRouter = helper;
  }
}
