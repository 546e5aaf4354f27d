/*
 * Declares the Dagger-android injector for the broadcast receiver TvRecommendationsReceiver, with
 * an empty nested Builder acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.tvrecommendations.TvRecommendationsReceiver;

import dagger.android.AndroidInjector;

public interface TvRecommendationsReceiverSubcomponent extends AndroidInjector<TvRecommendationsReceiver> {

    interface Builder extends AndroidInjector.Factory<TvRecommendationsReceiver> {
    }
}
