/*
 * Holds one shared horizontal gradient brush, which the banner paints when it has no background
 * image.
 */
package com.raltemex.lib.ui.compose.leanback.components.banner

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal object BannerGradientHolder {
  val BannerGradient = Brush.horizontalGradient(
    0.06f to Color(0xFF1D2841),
    0.96f to Color(0xFF271229),
  )
}
