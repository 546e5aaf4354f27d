/*
 * Turns navigation actions into analytics events: each public method builds one event from
 * NavEventFactory and passes it straight to EventLogger, and the class keeps no state of its own.
 * Several method names differ from the factory event they log, so the factory call decides what is
 * recorded, not the method name. NavigationPresenter calls these methods after routing, and
 * trackSlug maps a tab slug onto the matching single-event method.
 */
package com.raltemex.app.feature.navigation.lib

import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory

class NavigationAnalytics(
    private val eventLogger: EventLogger,
    private val navEventFactory: NavEventFactory,
) {

    /**
     * Logs the signOutAction event with the label "Cancel"; trackSignOut below differs only in its
     * label.
     */
    fun trackCancel() {
        eventLogger.log(navEventFactory.signOutAction("Cancel"))
    }

    fun trackSignOut() {
        eventLogger.log(navEventFactory.signOutAction("SignOut"))
    }

    fun trackAbout(screen: String) {
        eventLogger.log(navEventFactory.settings(screen))
    }

    /**
     * Logs the factory's welcomeSignIn event and takes no screen argument.
     */
    fun trackBack() {
        eventLogger.log(navEventFactory.welcomeSignIn())
    }

    fun trackBrowse() {
        eventLogger.log(navEventFactory.exitKidsMode())
    }

    fun trackClose() {
        eventLogger.log(navEventFactory.welcomeBrowse())
    }

    fun trackContentCards(screen: String?) {
        eventLogger.log(navEventFactory.recentlyWatched(screen))
    }

    fun trackDefault() {
        eventLogger.log(navEventFactory.browse())
    }

    fun trackDetail(screen: String?) {
        eventLogger.log(navEventFactory.watchlist(screen))
    }

    /**
     * The screen defaults to null, so trackSlug can call this with no argument for the "downloads"
     * slug.
     */
    fun trackDownloads(screen: String? = null) {
        eventLogger.log(navEventFactory.downloads(screen))
    }

    fun trackHelp() {
        eventLogger.log(navEventFactory.parentalControl())
    }

    fun trackHome() {
        eventLogger.log(navEventFactory.kidsHome())
    }

    fun trackKids() {
        eventLogger.log(navEventFactory.kidsMode())
    }

    fun trackLogin(screen: String?) {
        eventLogger.log(navEventFactory.myAccount(screen))
    }

    fun trackMore() {
        eventLogger.log(navEventFactory.moreToWatch())
    }

    fun trackMovies() {
        eventLogger.log(navEventFactory.movies())
    }

    fun trackMyEvents(screen: String?) {
        eventLogger.log(navEventFactory.myEvents(screen))
    }

    fun trackMyHome() {
        eventLogger.log(navEventFactory.myHome())
    }

    fun trackMyLists() {
        eventLogger.log(navEventFactory.myList())
    }

    fun trackNewSection() {
        eventLogger.log(navEventFactory.newSection())
    }

    fun trackProfile(screen: String? = null) {
        eventLogger.log(navEventFactory.profiles(screen))
    }

    // The toolbar's avatar opens the profile switcher: the same profiles menu event.
    fun trackProfileSwitchClick() {
        eventLogger.log(navEventFactory.profiles(null))
    }

    /**
     * The settings label is fixed here, while trackAbout builds its settings event from the
     * caller's screen.
     */
    fun trackSettings() {
        eventLogger.log(navEventFactory.mainMenu("settings"))
    }

    fun trackRecentlyWatched() {
        eventLogger.log(navEventFactory.manageProfiles())
    }

    fun trackScreen(screen: String) {
        eventLogger.log(navEventFactory.signOut(screen))
    }

    fun trackScreenName(screenName: String) {
        eventLogger.log(navEventFactory.signInInteract(screenName))
    }

    fun trackScreenOpen(screen: String) {
        eventLogger.log(navEventFactory.help(screen))
    }

    fun trackPageOpened(screen: String) {
        eventLogger.log(navEventFactory.about(screen))
    }

    fun trackPageShown(screen: String) {
        eventLogger.log(navEventFactory.consent(screen))
    }

    /**
     * The value is passed through unchanged; NavigationPresenter supplies the Braze count here,
     * not a list index.
     */
    fun trackPosition(position: Int) {
        eventLogger.log(navEventFactory.mainMenuNotifications(position))
    }

    /**
     * Matches the slug exactly and case-sensitively, and each call logs one event. For example,
     * "sports" calls trackSports and logs sport(), "home" logs kidsHome() through trackHome, and
     * "downloads" calls trackDownloads with a null screen. Any slug not listed falls through to
     * trackDefault and logs browse().
     */
    fun trackSlug(slug: String) {
        when (slug) {
            "home" -> trackHome()
            "my_home" -> trackMyHome()
            "new_section" -> trackNewSection()
            "sports" -> trackSports()
            "more" -> trackMore()
            "movies" -> trackMovies()
            "kids" -> trackKids()
            "tv_series" -> trackTvSeries()
            "my_lists" -> trackMyLists()
            "downloads" -> trackDownloads()

            else -> trackDefault()
        }
    }

    fun trackSports() {
        eventLogger.log(navEventFactory.sport())
    }

    fun trackSubscription(screen: String) {
        eventLogger.log(navEventFactory.privacyCookies(screen))
    }

    fun trackTvSeries() {
        eventLogger.log(navEventFactory.tvSeries())
    }
}
