/*
 * Draws the description text for the immersive list item at an index. The text is taken from the
 * original asset of the resolved poster.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

internal class RowTitleRenderer(
    private val screenData: MyHomeScreenData,
    private val posterStateCache: PosterStateCache?,
) {

    /** Gets called on composition. */
    @Composable
    operator fun invoke(index: Int) {
        val currentListItem = screenData.immersiveListItems?.getOrNull(index)
        val assetId = currentListItem?.rowItem?.assetId

        val item = posterStateCache?.resolvePoster(assetId)
        val asset = item?.originalAsset
        // Falls back to the series description when the asset has none. If both are null, or no
        // asset resolves, nothing is drawn.
        val titleText = asset?.let {
            it.description ?: it.tvSeries?.description
        } ?: return

        val headlineTextStyle =
            LeanbackDesign.typography.body.copy(color = LeanbackDesign.colors.text)

        // The text is limited to three lines and ends in an ellipsis. Because softWrap is off, it
        // breaks only at explicit newlines, so a long description is cut short on a single line.
        Text(
            text = titleText,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 3,
            style = headlineTextStyle,
        )
    }
}
