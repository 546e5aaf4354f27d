/*
 * Connects navigation entry points to routing and analytics. Each open method either starts a
 * screen, mostly through NavigationRouter, or, for a user without an access token on some targets,
 * asks the attached NavigationView to handle the request. It then logs a matching event through
 * NavigationAnalytics. The access-token check against UserSessionStore picks the branch afresh on
 * every call, and the presenter keeps no state of its own. View callbacks go through the nullable
 * view and are skipped when no view is attached.
 */
package com.raltemex.app.feature.navigation.lib

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.raltemex.app.feature.base.mvp.BaseRxPresenter
import com.raltemex.app.feature.braze.BrazeService
import com.raltemex.app.feature.downloads.DownloadsActivity
import com.raltemex.app.feature.myEvents.view.MyEventsActivity
import com.raltemex.app.feature.uiFragments.mobile.TabExtras
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.uifragments.Tab

class NavigationPresenter(
    private val userSessionStore: UserSessionStore,
    private val analytics: NavigationAnalytics,
    private val navigationRouter: NavigationRouter,
    private val brazeService: BrazeService,
    private val consentManagerProvider: ConsentManagerProvider,
) : BaseRxPresenter<NavigationView>() {

    fun openTab(tab: Tab) {
        // With no view attached, the tab is not shown and the slug is not logged.
        view?.let {
            it.showTab(tabExtras = TabExtras.fromTab(tab))
            analytics.trackSlug(slug = tab.slug)
        }
    }

    fun openProfileManagement(activity: Activity, screen: String) {
        // Without an access token, the signInInteract event is logged and the view handles the
        // request. With a token, the router opens the screen first and the myAccount event is
        // logged after it.
        if (userSessionStore.getCurrent().hasNoAccessToken()) {
            analytics.trackScreenName(screenName = screen)
            view?.showProfileManagement()
        } else {
            navigationRouter.openProfileManagement(activity = activity)
            analytics.trackLogin(screen = screen)
        }
    }

    fun openRecentlyWatched(activity: Activity, screen: String? = null) {
        // A user without a token gets the view callback and no event is logged. A user with a
        // token is routed, and on leanback the router throws before trackContentCards runs.
        if (userSessionStore.getCurrent().hasNoAccessToken()) {
            view?.showRecentlyWatched()
        } else {
            navigationRouter.openRecentlyWatched(activity = activity)
            analytics.trackContentCards(screen = screen)
        }
    }

    fun openContentCards(activity: Activity) {
        navigationRouter.openContentCards(activity = activity)
        // The Braze count is read after the screen has been started, and it is logged as the
        // position value.
        analytics.trackPosition(position = brazeService.getCount())
    }

    fun openAbout(activity: Activity, screen: String) {
        navigationRouter.openAbout(activity = activity)
        analytics.trackPageOpened(screen = screen)
    }

    fun openHelp(activity: Activity, screen: String) {
        navigationRouter.openHelp(activity = activity)
        analytics.trackScreenOpen(screen = screen)
    }

    fun openMyLists(activity: Activity, screen: String? = null) {
        if (userSessionStore.getCurrent().hasNoAccessToken()) {
            view?.showMyLists()
        } else {
            navigationRouter.openMyLists(activity = activity)
            analytics.trackDetail(screen = screen)
        }
    }

    fun openSports(activity: Activity) {
        navigationRouter.openSports(activity)
        analytics.trackSports()
    }

    fun openMyEvents(activity: Activity, screen: String? = null) {
        // Starts MyEventsActivity directly, without the router, so no leanback check is made.
        activity.startActivity(MyEventsActivity.createIntent(activity))
        analytics.trackMyEvents(screen)
    }

    fun openSettings(activity: Activity, screen: String) {
        navigationRouter.openSettings(activity = activity)
        analytics.trackAbout(screen = screen)
    }

    fun openPrivacy(activity: FragmentActivity, screen: String) {
        consentManagerProvider.showBanner(activity, force = true)
        analytics.trackPageShown(screen = screen)
    }

    fun openDownloads(activity: FragmentActivity) {
        DownloadsActivity.start(activity)
        // The screen name is fixed, so every caller is recorded as "MoreToWatch".
        analytics.trackDownloads(screen = "MoreToWatch")
    }
}
