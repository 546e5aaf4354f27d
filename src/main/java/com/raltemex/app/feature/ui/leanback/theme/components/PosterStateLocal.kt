/*
 * Supplies a PosterStateCache to compositions, and is null unless a provider sets one.
 */
package com.raltemex.app.feature.ui.leanback.theme.components

import androidx.compose.runtime.staticCompositionLocalOf

val LocalPosterState = staticCompositionLocalOf<PosterStateCache?> { null }
