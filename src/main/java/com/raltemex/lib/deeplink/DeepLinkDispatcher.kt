/*
 * Turns an incoming intent into a deep link string, finds the first route whose pattern matches it
 * and hands the result to the navigator, emitting true or false through a Single. The public
 * dispatch first asks RxFirebaseDynamicLinks for a URI. The private dispatch removes a leading
 * slash, extracts the matched parameters and maps them to a Bundle. It then calls the dispatcher
 * hook, then the route's own hook, and only then calls the navigator. Routes are held in a HashSet
 * copy, so when several routes match the same link, which one wins is not defined by insertion
 * order.
 */
package com.raltemex.lib.deeplink

import android.app.Activity
import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.raltemex.lib.log.AppLogger
import io.reactivex.rxjava3.core.Single
import java.util.Collections
import java.util.HashSet

/**
 * This class is responsible for handling deep link requests and dispatching all navigation work.
 *
 * In case there is no matching rule false is returned.
 */
open class DeepLinkDispatcher @VisibleForTesting constructor(
        private val routes: Set<Route>,
        private val mapper: ParamMapper,
        private val navigator: Navigator,
        private val hook: Hook,
        private val rxFirebaseDynamicLinks: RxFirebaseDynamicLinks
) {
    /**
     * Uses the defaults deleteFlags = true and setNewTask = false.
     */
    open fun dispatch(activity: Activity, intent: Intent): Single<Boolean> {
        return dispatch(activity, intent, true, false)
    }

    open fun dispatch(activity: Activity, intent: Intent, deleteFlags: Boolean,
                 setNewTask: Boolean): Single<Boolean> {
        // The link lookup runs inside the Single, so nothing is resolved until the result is
        // subscribed to.
        return rxFirebaseDynamicLinks.getDynamicLinkUri(intent).flatMap {
            dispatch(activity, it, deleteFlags, setNewTask)
        }
    }

    private fun dispatch(activity: Activity, fdl:FirebaseDynamicLink, deleteFlags: Boolean,
                 setNewTask: Boolean): Single<Boolean> {
        // An intent with neither a dynamic link nor data gives false without checking any route.
        val uri = fdl.uri ?: return Single.just(false)

        var deepLink: String = uri.toString()

        // Leading slash is dropped before matching
        if (deepLink.isNotEmpty() && deepLink[0] == '/')
            // For example, "/profile/42" is matched as "profile/42", so patterns must be written
            // without the leading slash.
            deepLink = deepLink.substring(1)

        // Returns on the first match; routes after it are not checked.
        for (route in routes) {
            val matchingPattern = route.findMatchingPattern(deepLink)
            if (matchingPattern != null) {
                val page = route.page
                val rawParams = matchingPattern.extractParameters(deepLink)
                val bundle = mapper.toBundle(rawParams)
                val params = DeepLinkParams(bundle, rawParams)
                val deepLink1 = DeepLink(deepLink, params)
                // Both hooks fire before the navigation result is known, so they also run when
                // navigation later returns false.
                hook.onNavigate(activity, deepLink1, page)
                route.hook.onDeepLinkOpened(deepLink1)
                // Only a false result is logged here; an error from the navigator passes through
                // to the subscriber unchanged.
                return navigator.navigate(activity, deepLink1, page, deleteFlags, setNewTask).doOnSuccess {
                    if (!it)
                        LOG.debug("failed to process the deeplink $fdl")
                }
            }
        }
        LOG.debug("failed to resolve the unknown deeplink $fdl")
        return Single.just(false)
    }

    /**
     * Allows to receive notifications about navigation and do additional processing
     */
    interface Hook {
        fun onNavigate(activity: Activity, deepLink: DeepLink, page: Page)

        companion object {
            // A no-op default, used by both factories.
            val Null: Hook = object : Hook {
                override fun onNavigate(activity: Activity, deepLink: DeepLink, page: Page) {}
            }
        }
    }

    companion object {
        private val LOG = AppLogger("DeepLinkDispatcher")
        @JvmStatic
        fun create(routes: Collection<Route>): DeepLinkDispatcher {
            // The copy keeps later changes to the caller's collection from affecting dispatch.
            // Duplicate entries collapse according to Route equality.
            val copy: Set<Route> = Collections.unmodifiableSet(HashSet(routes))
            return DeepLinkDispatcher(copy, ParamMapper.INSTNACE, Navigator(), Hook.Null, RxFirebaseDynamicLinks())
        }

        /**
         * Same as the factory above, except that a substitute link resolver is injected.
         */
        @VisibleForTesting
        fun create(routes: Collection<Route>, links:RxFirebaseDynamicLinks): DeepLinkDispatcher {
            val copy: Set<Route> = Collections.unmodifiableSet(HashSet(routes))
            return DeepLinkDispatcher(copy, ParamMapper.INSTNACE, Navigator(), Hook.Null, links)
        }
    }
}
