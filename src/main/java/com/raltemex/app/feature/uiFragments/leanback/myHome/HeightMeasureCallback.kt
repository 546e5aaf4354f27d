/*
 * Tracks the tallest height seen across layout passes by keeping the larger of the stored value
 * and each newly measured height.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class HeightMeasureCallback(
    private val state: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // The value never shrinks: with 120 stored, a measured 80 leaves 120.
        state.intValue = maxOf(state.intValue, coords.size.height)
    }
}
