/*
 * Sends sign-in and sign-out analytics through two channels. Screen open, page view and
 * interaction events go to the AnalyticsTracker2 helper under the sign-in action. Navigation,
 * sign-in and sign-out events are built by factories and logged through EventLogger. The class
 * holds no state, so its methods can be called in any order.
 */
package com.raltemex.app.feature.auth

import com.raltemex.app.feature.log.factory.UserEventFactory
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.pojo.usersession.UserSession

class SignInAnalytics(
    private val analytics: EventLogger,
    private val userEventFactory: UserEventFactory,
    private val genericAnalyticsHelper: AnalyticsTracker2,
    private val navEventFactory: NavEventFactory
) {
    /**
     * Opening the sign-in screen records two events, a screen open and a page view, both under the
     * same action.
     */
    fun trackSignInOpened() {
        genericAnalyticsHelper.trackScreenOpen(GA_ACTION_SIGN_IN)
        genericAnalyticsHelper.trackPageView(GA_ACTION_SIGN_IN)
    }

    fun trackSignInNavigation() {
        analytics.log(navEventFactory.mainMenuShown(GA_ACTION_SIGN_IN, false))
    }

    fun trackWrongCredentials() {
        genericAnalyticsHelper.trackScreenInteract(GA_ACTION_SIGN_IN, GA_LABEL_SIGN_IN_ERROR)
    }

    fun trackSignInClick() {
        genericAnalyticsHelper.trackScreenInteract(GA_ACTION_SIGN_IN, GA_LABEL_SIGN_IN)
    }

    fun trackSignInSuccessEmail() {
        genericAnalyticsHelper.trackScreenInteract(GA_ACTION_SIGN_IN, GA_LABEL_SIGN_IN_EMAIL)
    }

    fun trackSignInUserEvent() {
        analytics.log(userEventFactory.buildSignInEvent())
    }

    /**
     * isUserTriggered is passed to the event factory, so automatic and user-initiated sign-outs
     * can be told apart in the logged event.
     */
    fun trackUserSignedOut(userSession: UserSession, isUserTriggered: Boolean) {
        analytics.log(userEventFactory.buildSignOutEvent(userSession, isUserTriggered))
    }

    companion object {
        /**
         * The action and the plain sign-in label share the same text. One names the screen, the
         * other the interaction.
         */
        private const val GA_ACTION_SIGN_IN = "SignIn"
        private const val GA_LABEL_SIGN_IN = "SignIn"
        private const val GA_LABEL_SIGN_IN_ERROR = "WrongCredentials"
        private const val GA_LABEL_SIGN_IN_EMAIL = "SignInSuccessEmail"
    }
}
