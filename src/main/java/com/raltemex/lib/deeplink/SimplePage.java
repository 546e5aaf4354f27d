/*
 * Page with a synchronous boolean launch; startNavigation hands this page to the Action, which
 * calls launch lazily inside a Single along with both flags.
 */
package com.raltemex.lib.deeplink;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Single;

public abstract class SimplePage extends Page {

    @Override
    public Single<Boolean> startNavigation(Navigator.Action navigationAction) {
        return navigationAction.navigate(this);
    }

    public abstract boolean launch(@NonNull Activity activity, @NonNull DeepLink deepLink, @NonNull Boolean useNewStack, @NonNull Boolean skipSameTarget);

}
