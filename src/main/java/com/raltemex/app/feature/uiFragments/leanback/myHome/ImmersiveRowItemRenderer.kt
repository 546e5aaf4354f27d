/*
 * Draws the text block for one entry of the immersive list. The entry is found by index in the
 * screen data and resolved to a poster through the shared cache. Continue-watching posters get a
 * progress bar and labels from their loaded data. Every other poster shows its own text unchanged.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation
import com.raltemex.lib.ui.compose.leanback.poster.TextSection
import com.raltemex.lib.ui.compose.leanback.poster.progressBar
import com.raltemex.lib.ui.compose.leanback.poster.Spacing

internal class ImmersiveRowItemRenderer(
    private val screenData: MyHomeScreenData,
    private val posterStateCache: PosterStateCache?,
) {
    /**
     * As a ColumnScope extension, it must be called inside a Column, where the bar, spacer and
     * text stack from top to bottom. Nothing is drawn when the index is out of range, the cache is
     * null or no poster resolves.
     */
    @Composable
    fun ColumnScope.renderImmersiveItem(index: Int) {
        val currentListItem = screenData.immersiveListItems?.getOrNull(index)
        val assetId = currentListItem?.rowItem?.assetId

        val item = posterStateCache?.resolvePoster(assetId) ?: return
        if (item is PosterItem.ContinueWatching) {
            val posterData = updatableContinueWatchingData(item, item.loadContinueWatchingProvider)
            val progress = posterData?.continueWatching?.progressPercentage
            // Progress must be non-null and above zero. A value of 0, or a missing
            // continue-watching record, shows only the text, with no bar and no spacer.
            if (progress != null && progress > 0) {
                progressBar(
                    modifier = Modifier
                        .padding(horizontal = Spacing)
                        .clip(RoundedCornerShape(2.dp)),
                    progress = progress,
                    live = false,
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
            // The copy replaces the poster's own secondary label and continue-watching record with
            // the loaded values. If posterData is null, both fields become null rather than
            // keeping the poster's values.
            TextSection(
                item = item.copy(
                    secondaryLabel = posterData?.secondaryLabel,
                    continueWatching = posterData?.continueWatching,
                ),
                style = PosterOrientation.PORTRAIT_IMMERSIVE,
            )
        } else {
            TextSection(
                item = item,
                style = PosterOrientation.PORTRAIT_IMMERSIVE,
            )
        }
    }
}
