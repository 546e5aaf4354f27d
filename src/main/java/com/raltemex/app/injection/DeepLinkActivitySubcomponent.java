/*
 * Declares the Dagger-android injector for DeepLinkActivity, with an empty nested Builder acting
 * as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.deeplink.DeepLinkActivity;

import dagger.android.AndroidInjector;

public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {

    interface Builder extends AndroidInjector.Factory<DeepLinkActivity> {
    }
}
