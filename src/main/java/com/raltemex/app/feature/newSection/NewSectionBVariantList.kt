/*
 * Renders a vertical list of asset posters from a NewSectionBVariantState, or a centered progress
 * indicator while the state is null. Each id in state.assetIds becomes one
 * LoadableNewSectionBVariantPoster row. The three action callbacks are wrapped so the caller gets
 * the clicked AssetNetwork plus that row's index. Scroll position lives in a remembered
 * LazyListState and is reset to the top whenever state.slug changes.
 */
package com.raltemex.app.feature.newSection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.raltemex.app.feature.ui.mobile.theme.MobileDesign
import com.raltemex.lib.pojo.catalogue.AssetNetwork

@Composable
fun NewSectionBVariantList(
    state: NewSectionBVariantState?,
    onPlayActionClick: (AssetNetwork, Int) -> Unit,
    onTrailerActionClick: (AssetNetwork, Int) -> Unit,
    onDetailActionClick: (AssetNetwork, Int) -> Unit
) {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null state means the data is still loading, so only the spinner is shown.
        when (state) {
            null -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MobileDesign.colors.progressIndicator
            )
            else -> {
                // The list state is remembered only inside the non-null branch, so it is created
                // again after the state goes null and comes back.
                val listState: LazyListState = rememberLazyListState()
                // Scrolls back to the top whenever the list key changes.
                LaunchedEffect(state.slug) {
                    // This runs on the first composition and again on each new slug, jumping to
                    // the first row without animation.
                    listState.scrollToItem(0)
                }

                // The list is at most 600dp wide and centered on wider screens, and the 32dp
                // bottom padding keeps the last poster off the edge.
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(top = 0.dp, bottom = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .widthIn(max = 600.dp),
                ) {

                    // Each lambda captures the row's index in assetIds, so tapping trailer on the
                    // third poster calls onTrailerActionClick(asset, 2).
                    itemsIndexed(state.assetIds) { index, item ->
                        state.noOverlay.let {
                            // Every poster receives the same noOverlay list; only item differs
                            // per row.
                            LoadableNewSectionBVariantPoster(
                                assetId = item,
                                fields = it,
                                onWatchActionClick = { value ->
                                    onPlayActionClick(value, index)
                                },
                                onTrailerActionClick = { value ->
                                    onTrailerActionClick(value, index)
                                },
                                onDetailActionClick = { value ->
                                    onDetailActionClick(value, index)
                                },
                            )
                        }
                        // Dividers go only between rows: with three ids they follow indexes 0 and
                        // 1, not 2. An empty list draws nothing.
                        if (index < state.assetIds.size - 1) {
                            Divider(
                                color = MobileDesign.colors.divider,
                                modifier = Modifier.padding(vertical = 32.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
