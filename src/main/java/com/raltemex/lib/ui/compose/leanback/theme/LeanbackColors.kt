/*
 * Defines a fixed palette of lettered colours, then names UI roles that each reuse one palette
 * entry, so changing a palette value changes every role that points to it.
 */
package com.raltemex.lib.ui.compose.leanback.theme

import androidx.compose.ui.graphics.Color

/**
 * Leanback Compose colours.
 */
object LeanbackColors {
    /**
     * colorB backs accent, cursor and highlightBorder.
     */
    val colorB: Color = Color(0xFFE83D8E)
    val colorC: Color = Color(0xFF060606)
    val colorD: Color = Color(0xFF262626)
    val colorE: Color = Color(0xFF434343)
    val colorF: Color = Color(0xFF7B7B7D)
    val colorG: Color = Color(0xFFC4C4C4)
    val colorH: Color = Color(0xFFE9E9E9)
    val colorI: Color = Color(0xFFF5F5F5)
    val colorJ: Color = Color(0xFFE9001F)
    val colorK: Color = Color(0xFFFEF5F6)
    /**
     * progressBar draws its bar in colorL when live is true and in colorH otherwise.
     */
    val colorL: Color = Color(0xFFAF0017)
    val colorM: Color = Color(0xFF00A65E)
    val colorN: Color = Color(0xFFF5FBF9)
    val colorO: Color = Color(0xFFFF5A00)

    // Roles of the palette above.
    val background: Color = colorC
    /**
     * colorI backs more roles than any other entry, including text, focusBorder, focusedBackground
     * and buttonFocused.
     */
    val onBackground: Color = colorI
    val surface: Color = colorD
    val onSurface: Color = colorH
    val posterBackground: Color = colorD
    val accent: Color = colorB
    val text: Color = colorI
    val textPrimary: Color = colorI
    val secondaryText: Color = colorG
    val muted: Color = colorF
    val foreground: Color = colorI
    val content: Color = colorH
    val iconTint: Color = colorH
    val cursor: Color = colorB
    val focusBorder: Color = colorI
    val highlightBorder: Color = colorB
    val highlightBackground: Color = colorE
    /**
     * Focused backgrounds use colorI while their content uses colorC, the same value as
     * background.
     */
    val focusedBackground: Color = colorI
    val backgroundFocused: Color = colorE
    val focusedContent: Color = colorC
    val buttonBackground: Color = colorE
    val buttonFocused: Color = colorI
    val onButtonBackground: Color = colorI
    val onButtonFocused: Color = colorC
}
