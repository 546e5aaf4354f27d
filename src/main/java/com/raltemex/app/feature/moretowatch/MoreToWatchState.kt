/*
 * Holds the immutable state that the view model hands to the screen: optional tabs, profile and
 * login flags, a counter and three lists of ids. Because it is a data class, equals and copy cover
 * all thirteen properties, so a new snapshot is made with copy rather than by mutation.
 */
package com.raltemex.app.feature.moretowatch

import com.raltemex.lib.pojo.uifragments.Tab

/**
 * Snapshot passed to MoreToWatchView.render. The defaults describe a signed-out, non-moreKids user
 * with no tabs and empty id lists.
 */
data class MoreToWatchState(
    val sports: Tab? = null,
    val downloads: Tab? = null,
    val moreKids: Tab? = null,
    val exitKids: Tab? = null,
    val loggedIn: Boolean = false,
    val isKid: Boolean = false,
    val hasAdultKidsRating: Boolean = false,
    val isMasterProfile: Boolean = false,
    val brazeCount: Int = 0,
    val hasMyLists: Boolean = false,
    val watchlist: List<String> = emptyList(),
    val myEvents: List<String> = emptyList(),
    val recentlyWatched: List<String> = emptyList(),
) {
    /**
     * Lists the same thirteen properties under the short name State, and prints the id lists in
     * full.
     */
    override fun toString(): String =
        "State(sports=$sports, downloads=$downloads, moreKids=$moreKids, exitKids=$exitKids, loggedIn=$loggedIn" +
            ", isKid=$isKid, hasAdultKidsRating=$hasAdultKidsRating, isMasterProfile=$isMasterProfile" +
            ", brazeCount=$brazeCount" +
            ", hasMyLists=$hasMyLists" +
            ", watchlist=$watchlist, myEvents=$myEvents" +
            ", recentlyWatched=$recentlyWatched)"
}
