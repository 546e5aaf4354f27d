/*
 * Declares the Dagger-android injector for MyListFragment, with an empty nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.myList.ui.mobile.MyListFragment;

import dagger.android.AndroidInjector;

public interface MobileMyListSubcomponent extends AndroidInjector<MyListFragment> {

    interface Builder extends AndroidInjector.Factory<MyListFragment> {
    }
}
