/*
 * Builds "User" category sign-in and sign-out events. Sign-in carries no params, and sign-out
 * carries session details only when the session has an access token.
 */
package com.raltemex.app.feature.log.factory

import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.pojo.usersession.UserSession

/**
 * The factory to build User related Analytics events.
 */
class UserEventFactory(private val genericEventFactory: GenericEventFactory) {

    fun buildSignInEvent(): Event {
        return genericEventFactory.createEvent(
            category = SCREEN_NAME,
            name = "SignIn",
        )
    }

    fun buildSignOutEvent(userSession: UserSession, isUserAction: Boolean): Event {
        // Without an access token the event gets an empty map, so is_user_action is dropped along
        // with the user fields.
        val params: Map<String, Any?> = if (userSession.hasNoAccessToken()) {
            mutableMapOf()
        } else {
            mutableMapOf(
                "user_id" to userSession.userId,
                "subscription_status" to userSession.subscriptionStatus,
                "trial_subscription" to userSession.isTrialSubscription,
                "is_user_action" to isUserAction,
            )
        }
        return genericEventFactory.createEvent(
            category = SCREEN_NAME,
            name = "SignOut",
            params = params,
        )
    }

    companion object {
        private const val SCREEN_NAME = "User"
    }
}
