/*
 * Declares the Dagger-android injector for UpgradeSubscriptionActivity, with an empty nested
 * Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.auth.ui.leanback.UpgradeSubscriptionActivity;

import dagger.android.AndroidInjector;

public interface UpgradeSubscriptionActivitySubcomponent extends AndroidInjector<UpgradeSubscriptionActivity> {

    interface Builder extends AndroidInjector.Factory<UpgradeSubscriptionActivity> {
    }
}
