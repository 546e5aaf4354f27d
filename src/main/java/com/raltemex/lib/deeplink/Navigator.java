/*
 * Routes a deep link to a page by double dispatch: navigate packs the activity, link and flags
 * into an Action, the page's startNavigation passes itself back, and the overload chosen by the
 * page's type carries out the launch.
 */
package com.raltemex.lib.deeplink;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Single;

public class Navigator {

    @NonNull
    public Single<Boolean> navigate(Activity context,
                               DeepLink deepLink,
                               Page page,
                               Boolean useNewStack,
                               Boolean skipSameTarget) {
        return page.startNavigation(new Action(context, deepLink, useNewStack, skipSameTarget));
    }

    public static class Action {

        private final Activity activity;
        private final DeepLink deepLink;
        private final Boolean useNewStack;
        private final Boolean skipSameTarget;

        public Action(Activity activity,
                      DeepLink deepLink,
                      Boolean useNewStack,
                      Boolean skipSameTarget) {
            this.activity = activity;
            this.deepLink = deepLink;
            this.useNewStack = useNewStack;
            this.skipSameTarget = skipSameTarget;
        }

        // Wraps the synchronous launch of a simple page into a reactive result
        @NonNull
        public Single<Boolean> navigate(SimplePage simplePage) {
            // fromCallable defers the launch until subscription, and each new subscription
            // launches again.
            return Single.fromCallable(
                    () -> simplePage.launch(activity, deepLink, useNewStack, skipSameTarget));
        }

        @NonNull
        public Single<Boolean> navigate(RxPage rxPage) {
            // An RxPage receives only the activity and the deep link; useNewStack and
            // skipSameTarget are not passed on.
            return rxPage.launch(activity, deepLink);
        }

    }

}
