/*
 * Page whose launch is itself asynchronous; startNavigation hands this page to the Action, which
 * calls launch with only the activity and the deep link.
 */
package com.raltemex.lib.deeplink;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Single;

public abstract class RxPage extends Page {

    @Override
    @NonNull
    public Single<Boolean> startNavigation(Navigator.Action navigationAction) {
        return navigationAction.navigate(this);
    }

    public abstract Single<Boolean> launch(@NonNull Activity activity, @NonNull DeepLink deepLink);

}
