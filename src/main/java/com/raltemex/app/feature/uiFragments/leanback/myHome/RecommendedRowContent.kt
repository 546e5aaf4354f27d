/*
 * Draws a horizontal row of portrait posters from screenData.myWatchlistItems and treats a null
 * list as empty. When focusChangedModifier reports a focus change on the row, this row's
 * focusRequester is written into the shared ref so other code can read it back later. Only the
 * first poster carries that requester and the preview key handler, so it is the row's focus
 * target. Clicking a poster forwards the asset with analytics tagged my-watchlist and its column
 * index.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.ui.leanback.theme.components.poster.LoadablePoster
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation
import kotlin.jvm.internal.Ref

/**
 * Renders the watchlist row for the My Home screen.
 */
class RecommendedRowContent(
    private val focusRequesterRef: Ref.ObjectRef<FocusRequester?>,
    private val focusRequester: FocusRequester,
    private val screenData: MyHomeScreenData,
    private val onItemClick: (AssetNetwork, AnalyticsAssetData) -> Unit,
    private val position: Int,
    private val previewKeyHandler: () -> Unit,
) {
    /**
     * Runs inside a lazy list item, so this whole row is one item of an outer vertical list.
     */
    @Composable
    fun renderRow(scope: LazyItemScope) {
        // Edge padding uses ImmersiveListLayout.Gap, while posters sit 4 dp apart.
        val contentPadding = PaddingValues(horizontal = ImmersiveListLayout.Gap)
        // The ref is overwritten with this row's requester each time focusChangedModifier invokes
        // onChanged, and any earlier row's entry is replaced.
        LazyRow(
            modifier = focusChangedModifier(
                modifier = Modifier,
                onChanged = {
                    focusRequesterRef.element = focusRequester
                }
            ),
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
        ) {
            // orEmpty is applied both to the count and to each lookup, so a null list yields zero
            // items, and the lambda's index doubles as the analytics columnPosition.
            items(screenData.myWatchlistItems.orEmpty().size) { index ->
                val item = screenData.myWatchlistItems.orEmpty()[index]

                // The onClick lambda's own item parameter shadows the outer item, so the asset
                // passed back by the poster is the one reported.
                LoadablePoster(
                    rowItem = item,
                    thumbnailStyle = screenData.noOverlay,
                    style = PosterOrientation.PORTRAIT,
                    onClick = { item ->
                        onItemClick(
                            item,
                            AnalyticsAssetData(
                                assetId = item.id,
                                slug = "my-watchlist",
                                columnPosition = index,
                            )
                        )
                    },
                    modifier = Modifier
                        .then(
                            if (index == 0) {
                                // Only index 0 gets the requester. A focus request through it
                                // lands on the first poster, for example column 0 even if column 5
                                // was focused before.
                                Modifier.previewKeyModifier(previewKeyHandler)
                                    .focusRequester(focusRequester)
                            } else Modifier
                        )
                )
            }
        }
    }
}
