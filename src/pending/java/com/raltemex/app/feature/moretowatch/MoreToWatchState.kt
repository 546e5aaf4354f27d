package com.raltemex.app.feature.moretowatch

import com.raltemex.lib.pojo.uifragments.Tab

/**
 * Snapshot passed to MoreToWatchView.render. The defaults describe a signed-out, non-kids user
 * with no tabs and empty id lists.
 */
data class MoreToWatchState(
    val sport: Tab? = null,
    val downloads: Tab? = null,
    val kids: Tab? = null,
    val exitKids: Tab? = null,
    val isSignedIn: Boolean = false,
    val isKids: Boolean = false,
    val isAdultInKidsMode: Boolean = false,
    val isMaster: Boolean = false,
    val brazeNotificationsCount: Int = 0,
    val isWatchListVisibleForAnonymousUser: Boolean = false,
    val watchlistAssetIdList: List<String> = emptyList(),
    val myEventsAssetIdList: List<String> = emptyList(),
    val recentlyWatchedAssetIdList: List<String> = emptyList(),
) {
    /**
     * Lists every field under the label State. A newly added property must be added here too, or
     * it is left out of this string.
     */
    override fun toString(): String =
        "State(sport=$sport, downloads=$downloads, kids=$kids, exitKids=$exitKids, isSignedIn=$isSignedIn" +
            ", isKids=$isKids, isAdultInKidsMode=$isAdultInKidsMode, isMaster=$isMaster" +
            ", brazeNotificationsCount=$brazeNotificationsCount" +
            ", isWatchListVisibleForAnonymousUser=$isWatchListVisibleForAnonymousUser" +
            ", watchlistAssetIdList=$watchlistAssetIdList, myEventsAssetIdList=$myEventsAssetIdList" +
            ", recentlyWatchedAssetIdList=$recentlyWatchedAssetIdList)"
}
