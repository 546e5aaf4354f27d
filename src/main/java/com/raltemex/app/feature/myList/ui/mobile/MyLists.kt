/*
 * Holds the three lists of the screen; Empty, with all three empty, makes the controller show the
 * empty state.
 */
package com.raltemex.app.feature.myList.ui.mobile

data class MyLists(val watchlist: List<String>, val myEvents: List<String>, val recentlyWatched: List<String>) {

    override fun toString(): String =
        "Lists(watchlist=$watchlist, myEvents=$myEvents, recentlyWatched=$recentlyWatched)"

    companion object {
        val Empty = MyLists(emptyList(), emptyList(), emptyList())
    }
}
