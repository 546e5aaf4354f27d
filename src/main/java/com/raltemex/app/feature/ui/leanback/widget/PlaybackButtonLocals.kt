/*
 * Provides the play button resolver to composables; null when no provider sets one.
 */
package com.raltemex.app.feature.ui.leanback.widget

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val playbackButtonLocal: ProvidableCompositionLocal<PlayButtonResolver?> = staticCompositionLocalOf { null }
