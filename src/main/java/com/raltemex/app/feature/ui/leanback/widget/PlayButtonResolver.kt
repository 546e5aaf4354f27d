/*
 * Chooses the play button icon and label for an asset from the current user session, subscription
 * status and continue-watching progress, and returns the drawable id and text as a pair.
 */
package com.raltemex.app.feature.ui.leanback.widget

import android.content.Context
import com.raltemex.app.R
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class PlayButtonResolver(private val userSessionStore: UserSessionStore) {
    fun resolvePlayButton(context: Context, asset: AssetNetwork, continueWatching: ContinueWatching?): Pair<Int, String> {
        val userSession = userSessionStore.current
        val available = asset.hasSubscriptionStatus(userSessionStore.current.subscriptionStatus)

        // The icon depends only on availability, so a signed-out user on an unavailable asset gets
        // the locked icon with the sign-in label.
        val drawableId: Int = if (available) {
            R.drawable.ic_ds_play
        } else {
            R.drawable.ic_ds_locked
        }

        // First match wins: a free-subscription user on an episode sees the subscribe label, not
        // the season and episode.
        val text = when {
            userSession.hasNoAccessToken() -> context.getString(R.string.btn_sign_in_to_watch)
            userSession.isFreeSubscription() -> context.getString(R.string.btn_subscribe_to_watch)
            !available -> context.getString(R.string.btn_upgrade_to_watch)
            asset.type == AssetType.EPISODE -> context.getString(
                R.string.btn_play_season_episode, asset.season?.number, asset.number
            )
            continueWatching?.isProgressInRange() == true -> context.getString(
                R.string.continue_watching
            )
            asset.type != AssetType.CHANNEL && asset.type != AssetType.EVENT ->
                context.getString(R.string.btn_play_now)
            else -> context.getString(R.string.watch_live)
        }

        return drawableId to text
    }
}
