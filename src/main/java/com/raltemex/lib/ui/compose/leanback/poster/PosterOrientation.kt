/*
 * Lists the three poster layouts: portrait, landscape and immersive portrait.
 */
package com.raltemex.lib.ui.compose.leanback.poster

enum class PosterOrientation {
    PORTRAIT,
    LANDSCAPE,
    PORTRAIT_IMMERSIVE,
}
