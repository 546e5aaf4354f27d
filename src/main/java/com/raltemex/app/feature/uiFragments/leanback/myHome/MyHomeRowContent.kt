/*
 * Draws one row of the recommendations grid as a horizontal Row of portrait posters. The posters
 * of row 0 report their layout through HeightMeasureCallback into the shared height state. The row
 * whose index equals rowCount - 1 reads that state as its minimum height. The row's focus modifier
 * uses FocusRequesterSelector to choose among the three row requesters by index. The first poster
 * of each row holds that row's requester and the start-reached key handler.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.ui.leanback.theme.components.poster.LoadablePoster
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.ui.compose.leanback.poster.ItemSpacing
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation
import kotlin.jvm.internal.Ref

internal class MyHomeRowContent(
    private val rowIndex: Int,
    private val rowCount: Int,
    private val state: MutableIntState,
    private val focusRequesterRef: Ref.ObjectRef<FocusRequester?>,
    private val firstRowFocus: FocusRequester,
    private val secondRowFocus: FocusRequester,
    private val thirdRowFocus: FocusRequester,
    private val rowItems: List<RowItem>,
    private val screenData: MyHomeScreenData,
    private val onRecommendedClick: (AssetNetwork, AnalyticsAssetData) -> Unit,
    private val onStartReached: () -> Unit,
) {

    @Composable
    fun LazyItemScope.renderRow() {
        // The int in state is treated as pixels: reading it as dp and dividing by density converts
        // it, so 300 at density 2.0 becomes 150dp. Rows other than the last keep the plain
        // Modifier.
        val minHeightModifier =
            if (rowIndex == rowCount - 1) Modifier.defaultMinSize(
                minHeight =
                    state.intValue.dp / LocalDensity.current.density
            ) else Modifier
        Row(
            modifier = focusChangedModifier(
                Modifier.then(minHeightModifier),
                // Setting up focus requester whenever focus is received.
                FocusRequesterSelector(
                    focusRequesterRef,
                    rowIndex,
                    firstRowFocus,
                    secondRowFocus,
                    thirdRowFocus
                )
            )
                .padding(start = ImmersiveListLayout.Gap),
            horizontalArrangement = Arrangement.spacedBy(ItemSpacing, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // The item index is paired with the row index, so each click handler knows the
            // poster's grid position.
            rowItems.forEachIndexed { itemIndex, item ->
                LoadablePoster(
                    item,
                    screenData.noOverlay,
                    PosterOrientation.PORTRAIT,
                    remember(rowIndex, itemIndex, onRecommendedClick) {
                        // Keyed on row, item and callback, so the handler survives recomposition
                        // and is rebuilt only when one of those changes.
                        RecommendedClickHandler(rowIndex, itemIndex, onRecommendedClick)
                    },
                    Modifier
                        .then(
                            if (itemIndex == 0) {
                                // Only the first poster in a row gets the start-reached key
                                // handler and the row's focus requester. Later posters get no
                                // extra modifier here.
                                Modifier
                                    .previewKeyModifier(onStartReached)
                                    .focusRequester(
                                        when (rowIndex) {
                                            // Rows past index 2 fall back to
                                            // FocusRequester.Default. populateLazyColumn takes at
                                            // most three rows, so indexes 0 to 2 cover every row
                                            // it creates.
                                            0 -> firstRowFocus
                                            1 -> secondRowFocus
                                            2 -> thirdRowFocus
                                            else -> FocusRequester.Default
                                        }
                                    )
                            } else Modifier
                        )
                        .then(
                            /*
                             * The first row's layout feeds the minimum height
                             * used by the last row.
                             * */
                            if (rowIndex == 0) Modifier.onGloballyPositioned(
                                remember(state) { HeightMeasureCallback(state) }
                            )
                            else Modifier
                        )
                )
            }
        }
    }
}
