/*
 * Declares the Dagger-android injector for AssetDetailActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity;

import dagger.android.AndroidInjector;

public interface AssetDetailActivitySubcomponent extends AndroidInjector<AssetDetailActivity> {

    interface Builder extends AndroidInjector.Factory<AssetDetailActivity> {
    }
}
