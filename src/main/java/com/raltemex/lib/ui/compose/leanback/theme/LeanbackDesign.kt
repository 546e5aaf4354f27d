package com.raltemex.lib.ui.compose.leanback.theme

import androidx.compose.runtime.Composable

/**
 * Object to access Leanback colours and typography.
 */
object LeanbackDesign {
    val colors: LeanbackColors
        @Composable
        get() = LeanbackColors

    val typography: LeanbackTypography
        @Composable
        get() = LeanbackTypography
}
