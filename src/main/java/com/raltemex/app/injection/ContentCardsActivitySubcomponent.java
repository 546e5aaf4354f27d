/*
 * Declares the Dagger-android injector for ContentCardsActivity, with an empty nested Builder
 * acting as its AndroidInjector.Factory.
 */
package com.raltemex.app.injection;

import com.raltemex.app.feature.contentcards.ContentCardsActivity;

import dagger.android.AndroidInjector;

public interface ContentCardsActivitySubcomponent extends AndroidInjector<ContentCardsActivity> {

    interface Builder extends AndroidInjector.Factory<ContentCardsActivity> {
    }
}
