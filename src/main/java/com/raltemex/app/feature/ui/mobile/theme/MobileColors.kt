package com.raltemex.app.feature.ui.mobile.theme

import androidx.compose.ui.graphics.Color

/**
 * List of [Color]s for Mobile screens.
 */
data class MobileColors(
    val grayExtraLight: Color = Color.Unspecified,
    val grayLight: Color = Color.Unspecified,
    val grayDark: Color = Color.Unspecified,
    val grayBlack: Color = Color.Unspecified,
    val background: Color = Color.Unspecified,
    val onSurface: Color = Color.Unspecified,
    val divider: Color = Color.Unspecified,
    // These default to the greys above, so ShowmaxMobileTheme fills them too.
    val surface: Color = grayDark,
    val surfaceVariant: Color = grayLight,
    val onPrimary: Color = grayBlack,
    val progressIndicator: Color = grayExtraLight,
    val textSecondary: Color = grayLight,
    val placeholder: Color = grayDark,
) {
    fun secondaryButtonBackground(): Color = grayDark
}
