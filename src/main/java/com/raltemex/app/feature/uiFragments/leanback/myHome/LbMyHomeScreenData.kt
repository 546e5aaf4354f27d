/*
 * Holds the MyHome screen content: a title resource, a variant, and the immersive, watchlist and
 * recommendation lists. Of these lists, only recommendations must be present.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import com.raltemex.lib.pojo.uifragments.RowItem

/**
 * Data container for MyHome screen.
 */
data class MyHomeScreenData(
    val titleResId: Int,
    val variant: MyHomeVariant,
    val immersiveListItems: List<ImmersiveListItem>?,
    val myWatchlistItems: List<RowItem>?,
    val recommendedForYouItems: List<RowItem>,
    val noOverlay: List<String>?
) {

    data class ImmersiveListItem(
        val rowItem: RowItem,
        val slug: String
    )

    /**
     * Each variant's slug equals its constant name.
     */
    enum class MyHomeVariant(val slug: String) {
        ContinueWatchingYourShows("ContinueWatchingYourShows"),
        MyWatchlist("MyWatchlist"),
        EditorsPick("EditorsPick")
    }
}
