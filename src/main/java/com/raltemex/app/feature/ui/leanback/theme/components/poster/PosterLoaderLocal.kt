/*
 * Provides the PosterLoader to composables, with null as the default.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.poster

import androidx.compose.runtime.staticCompositionLocalOf

val LocalPosterLoader = staticCompositionLocalOf<PosterLoader?> {
    null
}
