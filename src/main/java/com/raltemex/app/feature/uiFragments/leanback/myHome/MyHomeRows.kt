/*
 * Splits the My Home tab into a billboard and ordinary rows. Callers record asset ids through
 * addShownAsset and addWatchlistAsset, and both filterTabState and buildBillboard read these two
 * lists. That keeps the billboard source picked by buildBillboard in step with the rows
 * filterTabState keeps. Rows are found by slug substring, and the first match wins; the id lists
 * only grow and accept duplicates.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.annotation.StringRes
import com.raltemex.app.R
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.RowViewState

class MyHomeRows {

    private val watchlistAssetIds: MutableList<String> = mutableListOf()
    private val shownAssetIds: MutableList<String> = mutableListOf()

    /**
     * Ids added here are left out of the continue-watching and your-shows billboard items; the
     * list is never cleared.
     */
    fun addShownAsset(assetId: String) {
        shownAssetIds.add(assetId)
    }

    /**
     * Ids added here stop matching my-watchlist items from qualifying for the billboard.
     */
    fun addWatchlistAsset(assetId: String) {
        watchlistAssetIds.add(assetId)
    }

    fun filterTabState(tabState: HorizontalState.Success): HorizontalState.Success {
        val rows = tabState.rows
        // Each filter is true when the row's slug does not contain the given text, so any slug
        // merely containing "my-watchlist" also counts as the watchlist row.
        val notSlugFilter: RowViewState.(String) -> Boolean = { !slug.contains(it) }
        val continueWatchingFilter: RowViewState.() -> Boolean = { notSlugFilter(CONTINUE_WATCHING_SLUG) }
        val watchlistFilter: RowViewState.() -> Boolean = { notSlugFilter(MY_WATCHLIST_SLUG) }
        val yourShowsFilter: RowViewState.() -> Boolean = { notSlugFilter(YOUR_SHOWS_SLUG) }
        val recommendedFilter: RowViewState.() -> Boolean = { notSlugFilter(RECOMMENDED_SLUG) }
        val editorsPickFilter: RowViewState.() -> Boolean = { notSlugFilter(EDITORS_PICK_SLUG) }

        // True when continue-watching or your-shows has at least one item not yet shown; an absent
        // row contributes no items.
        val newShown = findRow(rows, CONTINUE_WATCHING_SLUG)?.items.orEmpty()
            .plus(findRow(rows, YOUR_SHOWS_SLUG)?.items.orEmpty())
            .any { it.assetId !in shownAssetIds }
        val newWatchlist = findRow(rows, MY_WATCHLIST_SLUG)?.items.orEmpty()
            .any { it.assetId !in watchlistAssetIds }
        // The editors' pick row is dropped when the billboard falls back to it
        val filterByEditorsPick = newShown || newWatchlist

        // Continue-watching, watchlist, your-shows and recommended rows are always removed, and
        // the editors' pick row survives only when newShown or newWatchlist holds. Example: take
        // slugs continue-watching, editors-pick and sports, with every continue-watching id
        // already shown and no watchlist row. Both flags are false, so only sports remains.
        val filtered = rows.filter { row ->
            row.continueWatchingFilter() && row.watchlistFilter() && row.yourShowsFilter() &&
                row.recommendedFilter() && (filterByEditorsPick || row.editorsPickFilter())
        }

        return HorizontalState.Success(
            title = tabState.title,
            billboardRowItem = tabState.billboardRowItem,
            billboardAsset = tabState.billboardAsset,
            rows = filtered,
            filters = tabState.filters
        )
    }

    /**
     * Picks the billboard source in priority order: unseen continue-watching and your-shows items,
     * else unseen watchlist items, else every editors-pick item without filtering. Example:
     * continue-watching holds a and b, both in shownAssetIds, and the watchlist holds c, which is
     * not in watchlistAssetIds. The result is the MyWatchlist variant with [c].
     */
    fun buildBillboard(tabState: HorizontalState.Success): MyHomeScreenData {
        val continueWatching = findRow(tabState.rows, CONTINUE_WATCHING_SLUG)
        val yourShows = findRow(tabState.rows, YOUR_SHOWS_SLUG)
        val watchList = findRow(tabState.rows, MY_WATCHLIST_SLUG)
        val recommended = findRow(tabState.rows, RECOMMENDED_SLUG)

        val titleBillboardItems = continueWatching?.items.orEmpty().map { MyHomeScreenData.ImmersiveListItem(it, "billboard_continue-watching") } +
                yourShows?.items.orEmpty().map { MyHomeScreenData.ImmersiveListItem(it, "billboard_your-shows") }
        var variant = MyHomeScreenData.MyHomeVariant.ContinueWatchingYourShows

        val filteredTitleBillboardItems = titleBillboardItems.filterNot { it.rowItem.assetId in shownAssetIds }
        var filteredBillboardItems = filteredTitleBillboardItems

        @StringRes var title: Int = R.string.my_home_title_cw
        val billboardNoOverlay = if (filteredBillboardItems.isNotEmpty()) {
            variant = MyHomeScreenData.MyHomeVariant.ContinueWatchingYourShows
            title = R.string.my_home_title_cw
            // Overlay data from both rows is joined here; in the other branches it is null when
            // the chosen row is absent.
            continueWatching?.noOverlay.orEmpty() + yourShows?.noOverlay.orEmpty()
        } else {
            val watchListItems = watchList?.items.orEmpty().filterNot { it.assetId in watchlistAssetIds }
            if (watchListItems.isNotEmpty()) {
                variant = MyHomeScreenData.MyHomeVariant.MyWatchlist
                title = R.string.my_home_title_watchlist
                filteredBillboardItems = watchListItems.map { MyHomeScreenData.ImmersiveListItem(it, "billboard_my-watchlist") }
                watchList?.noOverlay
            } else {
                variant = MyHomeScreenData.MyHomeVariant.EditorsPick
                title = R.string.my_home_title_top_picks
                val editorsPick = findRow(tabState.rows, EDITORS_PICK_SLUG)
                filteredBillboardItems = editorsPick?.items.orEmpty().map { MyHomeScreenData.ImmersiveListItem(it, "billboard_editors-pick") }
                editorsPick?.noOverlay
            }
        }

        // Watchlist items are passed on only in the ContinueWatchingYourShows variant, and are
        // null when no watchlist row exists.
        val yourShowsRows = if (variant == MyHomeScreenData.MyHomeVariant.ContinueWatchingYourShows) watchList?.items else emptyList()
        val recommendedItems = recommended?.items.orEmpty()

        return MyHomeScreenData(
            title,
            variant,
            filteredBillboardItems,
            yourShowsRows,
            recommendedItems,
            billboardNoOverlay
        )
    }

    private fun findRow(rows: List<RowViewState>, slugContains: String): RowViewState? {
        return rows.firstOrNull { it.slug.contains(slugContains) }
    }

    companion object {
        private const val CONTINUE_WATCHING_SLUG = "continue-watching"
        private const val YOUR_SHOWS_SLUG = "your-shows"

        private const val MY_WATCHLIST_SLUG = "my-watchlist"

        private const val EDITORS_PICK_SLUG = "editors-pick"
        private const val RECOMMENDED_SLUG = "recommended-for-you"
    }
}
