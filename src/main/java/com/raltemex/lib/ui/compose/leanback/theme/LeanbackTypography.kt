/*
 * Defines a fixed set of Compose text styles in one singleton object. Each style pairs a font size
 * with a line height, and most also set a weight and a color from LeanbackColors.
 */
package com.raltemex.lib.ui.compose.leanback.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Leanback Compose text styles, in the colours of [LeanbackColors].
 */
object LeanbackTypography {
    /**
     * Sizes fall from 32 sp here to 12 sp for the footnote styles, and each line height sits 4 to
     * 8 sp above its font size.
     */
    val headline: TextStyle = TextStyle(fontSize = 32.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold, color = LeanbackColors.colorI)
    val h3: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold, color = LeanbackColors.colorI)
    val title: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold, color = LeanbackColors.colorI)
    val subtitle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium, color = LeanbackColors.colorI)
    /**
     * The body styles set no weight, so the default weight applies to them.
     */
    val body: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, color = LeanbackColors.colorH)
    val bodyLarge: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, color = LeanbackColors.colorH)
    val label: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium, color = LeanbackColors.colorI)
    val primaryLabel: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Bold, color = LeanbackColors.colorI)
    val secondaryLabel: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, color = LeanbackColors.colorG)
    val footnote: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, color = LeanbackColors.colorF)
    val footnoteTitle: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Bold, color = LeanbackColors.colorG)
    /**
     * No color is set here. Button's default textStyle copies in LocalContentColor, and Button
     * then replaces the color with its own focus-dependent content color.
     */
    val button: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold)
    /**
     * Both button variants copy the base button style, so a change to its size or line height
     * carries into them as well.
     */
    val buttonPrimary: TextStyle = button.copy(color = LeanbackColors.colorI)
    /**
     * Besides the color, this variant lowers the weight from Bold to Medium.
     */
    val buttonSecondary: TextStyle = button.copy(fontWeight = FontWeight.Medium, color = LeanbackColors.colorG)
}
