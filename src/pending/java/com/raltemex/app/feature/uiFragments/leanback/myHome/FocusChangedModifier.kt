package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation

/**
 * Focus helpers of the My Home screen.
 *
 * Calls [onChanged] whenever focus enters [modifier]'s element or one of its children.
 */
internal fun focusChangedModifier(modifier: Modifier, onChanged: () -> Unit): Modifier =
    modifier.onFocusChanged { if (it.hasFocus) onChanged() }

/**
 * The immersive-list poster state cached for [assetId], or null when there is no id or no poster
 * loaded yet.
 */
internal fun PosterStateCache.resolvePoster(assetId: String?): PosterItem? =
    assetId?.let { stateFor(it, PosterOrientation.PORTRAIT_IMMERSIVE).value }
