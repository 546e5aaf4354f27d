package com.raltemex.app.feature.myList.ui.leanback;

import com.raltemex.app.util.AssetClickRouter;

import dagger.MembersInjector;

public final class MyListLeanbackFragment_MembersInjector implements MembersInjector<MyListLeanbackFragment> {
  /**
   * Only assigns the router to the fragment's helper field.
   */
  public static void injectHelper(MyListLeanbackFragment instance, AssetClickRouter helper) {
    instance.helper = helper;
  }
}
