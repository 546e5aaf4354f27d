/*
 * Shows the background image for the immersive list item at an index and passes the screen's
 * noOverlay ids as excluded ids. An out-of-range index draws nothing.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.runtime.Composable

internal class RowHeaderRenderer(
    private val screenData: MyHomeScreenData,
) {

    /** Gets called on composition. */
    @Composable
    operator fun invoke(index: Int) {
        val currentListItem = screenData.immersiveListItems?.getOrNull(index) ?: return
        LoadableImmersiveListImage(
            rowItem = currentListItem.rowItem,
            excludedIds = screenData.noOverlay,
        )
    }
}
