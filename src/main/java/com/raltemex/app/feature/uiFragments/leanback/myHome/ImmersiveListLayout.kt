package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * * object to specify the layout of the immersive list
 */
object ImmersiveListLayout {
    /**
     * All three arrays below have six entries and are read with the same index; the last two
     * entries of each repeat the fourth.
     */
    val ItemSize = DpSize(209.dp, 307.dp)

    val Gap = 56.dp

    const val MaxVisibleItems = 8

    val OffsetFactors = floatArrayOf(0f, 0.55f, 0.65f, 0.75f, 0.85f, 0.85f)
    val ScaleFactors = floatArrayOf(1f, 0.7f, 0.49f, 0.34f, 0.24f, 0.24f)

    /**
     * Offsets of items 0...5
     */
    // for scale factor smaller than 1 the offset is not 1:1, looks better to offer different offsets
    val Offsets = floatArrayOf(
        0f,
        (ItemSize.width.value * ScaleFactors[1]) / 3f,
        ItemSize.width.value - 2f * (ItemSize.width.value * ScaleFactors[1]) / 3f + (ItemSize.width.value * ScaleFactors[2]) / 3f,
        2f * ItemSize.width.value - 2f * (ItemSize.width.value * ScaleFactors[1]) / 3f - 2f * (ItemSize.width.value * ScaleFactors[2]) / 3f + (ItemSize.width.value * ScaleFactors[3]) / 3f,
        3f * ItemSize.width.value - 2f * (ItemSize.width.value * ScaleFactors[1]) / 3f - 2f * (ItemSize.width.value * ScaleFactors[2]) / 3f - 2f * (ItemSize.width.value * ScaleFactors[3]) / 3f + (ItemSize.width.value * ScaleFactors[4]) / 3f,
        4f * ItemSize.width.value - 2f * (ItemSize.width.value * ScaleFactors[1]) / 3f - 2f * (ItemSize.width.value * ScaleFactors[2]) / 3f - 2f * (ItemSize.width.value * ScaleFactors[3]) / 3f + (ItemSize.width.value * ScaleFactors[4]) / 3f
    )

    // plus is to the right
    val StartOffset = -(ItemSize.width.value * ScaleFactors[1]) / 3
}
