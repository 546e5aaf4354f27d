package com.raltemex.app.feature.ui.mobile.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * List of [TextStyle]s for Mobile screens, filled by ShowmaxMobileTheme from the atom font sizes.
 */
data class MobileTypography(
    val title1: TextStyle = TextStyle.Default,
    val title2: TextStyle = TextStyle.Default,
    val title3: TextStyle = TextStyle.Default,
    val textNormal: TextStyle = TextStyle.Default,
    val textLarge: TextStyle = TextStyle.Default,
    val textSmall: TextStyle = TextStyle.Default,
    val h6: TextStyle = TextStyle.Default,
    val subtitle1: TextStyle = TextStyle.Default,
    val body2: TextStyle = TextStyle.Default,
    // These default to the styles above, so ShowmaxMobileTheme fills them too.
    val label: TextStyle = textNormal,
    val button: TextStyle = title3,
    val body: TextStyle = textNormal,
) {
    fun headlineStyle(): TextStyle = title2

    fun subtextStyle(): TextStyle = textNormal

    fun buttonText(): TextStyle = textNormal.copy(fontWeight = FontWeight.Bold)
}
