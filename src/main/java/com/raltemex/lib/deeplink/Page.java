/*
 * Navigation target that receives an Action and emits a Boolean result through a Single.
 */
package com.raltemex.lib.deeplink;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Single;

public abstract class Page {

    @NonNull
    public abstract Single<Boolean> startNavigation(Navigator.Action navigationAction);

}
