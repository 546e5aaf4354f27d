/*
 * Declares the Dagger-android injector for AssetDetailLeanbackActivity, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackActivity;

import dagger.android.AndroidInjector;

public interface AssetDetailLeanbackActivitySubcomponent extends AndroidInjector<AssetDetailLeanbackActivity> {

    interface Builder extends AndroidInjector.Factory<AssetDetailLeanbackActivity> {
    }
}
