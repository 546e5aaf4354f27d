/*
 * Logs a content-click navigation event when an asset in a user list row is tapped. The content
 * type says which screen the click leads to, and the list's slug is sent as an extra parameter.
 */
package com.raltemex.app.feature.moretowatch

import com.raltemex.app.feature.player.lib.PlayerIntentFactory
import com.raltemex.app.feature.ui.widget.row.UserList
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class MoreToWatchAnalytics(
    private val analytics: EventLogger,
    private val navEventFactory: NavEventFactory,
    private val playerHelper: PlayerIntentFactory
) {
    fun trackAssetClick(asset: AssetNetwork, userlist: UserList) {
        val contentType =  when (asset.type) {
            // Events and channels count as "direct_play" once playerHelper reports them finished,
            // and as "fixture_detail" before that. Every other asset type is "asset_detail".
            AssetType.EVENT, AssetType.CHANNEL -> if (playerHelper.isEventFinished(asset)) "direct_play" else "fixture_detail"
            else -> "asset_detail"
        }

        val listSlug =  when (userlist) {
            UserList.WATCHLIST -> "watchlist"
            UserList.MY_EVENTS -> "my_events"
            UserList.RECENTLY_WATCHED -> "recently_watched"
        }

        analytics.log(navEventFactory.contentClick("MoreToWatch", contentType, asset.id, params = mapOf("slug" to listSlug)))
    }
}
