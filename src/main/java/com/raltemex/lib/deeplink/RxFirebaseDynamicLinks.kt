/*
 * Resolves an intent into a FirebaseDynamicLink, blocking for up to TIMEOUT seconds on the
 * Firebase lookup. When Firebase finds no dynamic link, or the lookup fails in any way, it falls
 * back to the intent's own data URI. The returned Single does not fail because of the lookup,
 * although the URI it carries can be null.
 */
package com.raltemex.lib.deeplink

import android.content.Intent
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Wrapper around FirebaseDynamicLinks providing only Single<FirebaseDynamicLink> whose uri may be null.
 */

open class RxFirebaseDynamicLinks {

    open fun getDynamicLinkUri(intent: Intent): Single<FirebaseDynamicLink> {
        // Tasks.await blocks the subscribing thread and throws when called on the main thread.
        // That exception is caught below, and the result then falls back to intent.data.
        return Single.fromCallable {
            try {
                val dynamicLinks = Tasks.await(
                        FirebaseDynamicLinks.getInstance().getDynamicLink(intent),
                        TIMEOUT,
                        TimeUnit.SECONDS
                )
                // A null result means the intent held no dynamic link.
                if (dynamicLinks == null) {
                    FirebaseDynamicLink(intent.data)
                } else {
                    FirebaseDynamicLink(dynamicLinks.link)
                }
            } catch (t: Throwable) {
                // Timeouts, interruptions and Firebase errors are all caught here, logged as
                // warnings and turned into the fallback result.
                Log.w("RxFirebaseDynamicLinks", "Failed to resolve dynamic link", t)
                FirebaseDynamicLink(intent.data)
            }
        }
    }

    companion object {
        private const val TIMEOUT = 15L
    }
}
