/*
 * Fills the My Home lazy column in a fixed order: the immersive poster item, the watchlist title
 * and row, the recommended title, up to three grid rows of recommendations, and last the explore
 * button. The poster and watchlist sections are added only when their lists are non-empty, while
 * the recommended title and explore button are always added. The number of posters per row comes
 * from the available width. Every grid row receives the same height state, focus reference and row
 * focus requesters from the constructor.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListScope
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.ui.compose.leanback.poster.ItemSpacing
import com.raltemex.lib.ui.compose.leanback.poster.PortraitWrapWidth
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

internal class MyHomeLazyColumn(
    private val screenData: MyHomeScreenData,
    private val maxWidthScope: BoxWithConstraintsScope,
    private val listController: ImmersiveListController,
    private val itemFocusRequester: FocusRequester,
    private val posterStateCache: PosterStateCache,
    private val onItemClick: (AssetNetwork, AnalyticsAssetData) -> Unit,
    private val focusRequesterRef: Ref.ObjectRef<FocusRequester?>,
    private val onItemAction: (AssetNetwork, isMyWatchList: Boolean, AnalyticsAssetData) -> Unit,
    private val onRecommendedClick: (AssetNetwork, AnalyticsAssetData) -> Unit,
    private val recommendedFocusRequester: FocusRequester,
    private val onStartReached: () -> Unit,
    private val state: MutableIntState,
    private val firstRowFocus: FocusRequester,
    private val secondRowFocus: FocusRequester,
    private val thirdRowFocus: FocusRequester,
    private val exploreFocusRequester: FocusRequester,
    private val onExploreClick: () -> Unit,
) {

    /**
     * Items appear on screen in the order they are appended here, so moving a call moves its
     * section. Each private helper below appends exactly one item.
     */
    fun populateLazyColumn(tvLazyColumn: LazyListScope) {
        if (!screenData.immersiveListItems.isNullOrEmpty())
            tvLazyColumn.renderWatchlistPoster()

        if (!screenData.myWatchlistItems.isNullOrEmpty()) {
            tvLazyColumn.renderMyWatchlistMoviesTitle()
            tvLazyColumn.renderWatchlistMoviesItem()
        }

        // Horizontal footprint of one portrait poster, including the spacing to its neighbour.
        val recommendedPosterWidth = PortraitWrapWidth + ItemSpacing

        // Dp divided by Dp yields a plain Float, so floor counts the whole posters that fit after
        // the start gap. For example, 900dp left over with a 200dp footprint gives 4.5, floored to
        // 4.
        val numItemsPerRow =
            floor((maxWidthScope.maxWidth - ImmersiveListLayout.Gap) / recommendedPosterWidth)
                .toInt()

        // Row count over the whole recommendation list, rounded up for a partial last row: 10
        // items at 4 per row give ceil(2.5) = 3. Each row compares its index with this value to
        // decide whether it takes the minimum height.
        val numRows =
            ceil(screenData.recommendedForYouItems.size.toFloat() / numItemsPerRow)
                .roundToInt()

        tvLazyColumn.renderRecommended()

        // At most three rows of recommendations are shown
        screenData.recommendedForYouItems
            .take(numItemsPerRow * 3)
            .chunked(numItemsPerRow)
            .forEachIndexed { index, row ->
                val rowContent = MyHomeRowContent(
                    index,
                    numRows,
                    state,
                    focusRequesterRef,
                    firstRowFocus,
                    secondRowFocus,
                    thirdRowFocus,
                    row,
                    screenData,
                    onRecommendedClick,
                    onStartReached
                )
                // The row object is built outside the item lambda, so each chunk captures its own
                // instance. with(rowContent) brings its LazyItemScope extension renderRow into
                // scope.
                tvLazyColumn.item {
                    with(rowContent) { renderRow() }
                }
            }

        // Appended after every recommendation row, so it always ends the column.
        tvLazyColumn.renderExploreMoreButton()
    }

    /**
     * Immersive header item. Its item, watch and poster callbacks map to onItemClick, onItemAction
     * and onRecommendedClick.
     */
    private fun LazyListScope.renderWatchlistPoster() =
        item {
            FocusableItemContent(
                screenData = screenData,
                controller = listController,
                focusRequester = itemFocusRequester,
                posterCache = posterStateCache,
                onItemClick = onItemClick,
                focusRequesterRef = focusRequesterRef,
                onWatchClick = onItemAction,
                onPosterClick = onRecommendedClick,
            ).renderItem(this)
        }

    private fun LazyListScope.renderMyWatchlistMoviesTitle() =
        item(content = LbMyHomeScreenSingletons.watchlistTitleContent)

    /**
     * The watchlist row reuses RecommendedRowContent at position 0 with recommendedFocusRequester,
     * and routes clicks through onRecommendedClick.
     */
    private fun LazyListScope.renderWatchlistMoviesItem() =
        item {
            RecommendedRowContent(
                focusRequesterRef = focusRequesterRef,
                focusRequester = recommendedFocusRequester,
                screenData = screenData,
                onItemClick = onRecommendedClick,
                position = 0,
                previewKeyHandler = onStartReached
            ).renderRow(this)
        }

    private fun LazyListScope.renderRecommended() =
        item(content = LbMyHomeScreenSingletons.recommendedTitleContent)

    /**
     * The button holder is created when the item is registered, not inside the composable lambda.
     * It captures the explore requester and the shared focus reference.
     */
    private fun LazyListScope.renderExploreMoreButton() {
        val exploreButton = MyHomeExploreButton(exploreFocusRequester, onExploreClick, focusRequesterRef)
        item {
            with(exploreButton) { renderExploreButton() }
        }
    }

}
