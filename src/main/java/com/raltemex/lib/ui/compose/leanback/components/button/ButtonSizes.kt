package com.raltemex.lib.ui.compose.leanback.components.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Represents the available size constraints.
 */
data class ButtonSizes(
    val minWidth: Dp = 130.dp,
    val minHeight: Dp = 45.dp,
    val horizontalPadding: Dp = 20.dp,
    val iconPadding: Dp = 15.dp,
    val verticalPadding: Dp = 12.dp,
    val contentSpacing: Dp = 5.dp
)
