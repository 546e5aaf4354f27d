package com.raltemex.app.feature.uiFragments.leanback.myHome

import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation

/**
 * The immersive-list poster state cached for [assetId], or null when there is no id or no poster
 * loaded yet.
 */
internal fun PosterStateCache.resolvePoster(assetId: String?): PosterItem? =
    assetId?.let { stateFor(it, PosterOrientation.PORTRAIT_IMMERSIVE).value }
