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
    // The component roles below default to the greys above, so ShowmaxMobileTheme fills them too.
    val surface: Color = grayDark,
    val onSurface: Color = grayExtraLight,
    val surfaceVariant: Color = grayLight,
    val onPrimary: Color = grayBlack,
) {
    /** The dark grey that Buttons.SecondaryButton also uses. */
    fun secondaryButtonBackground(): Color = grayDark
}
