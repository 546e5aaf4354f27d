/*
 * Works out which watch, play and trailer buttons the immersive list shows for the item at an
 * index. It resolves the poster and picks the asset to act on, which is the continue-watching
 * asset when there is one. It then asks the composition-local playback provider for an icon and
 * label. The button flags come from the videos the assets have.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.app.feature.ui.leanback.widget.playbackButtonLocal
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem

internal class RowItemStateProvider(
    private val screenData: MyHomeScreenData,
    private val posterStateCache: PosterStateCache?,
) {

    @Composable
    fun resolveRowState(index: Int): ImmersiveListButtonContent? {
        val currentListItem = screenData.immersiveListItems?.getOrNull(index)
        val assetId = currentListItem?.rowItem?.assetId

        val poster = posterStateCache?.resolvePoster(assetId) ?: return null
        val originalAsset = poster.originalAsset ?: return null

        // For a continue-watching poster with no resolved record, the original asset is used, and
        // ContinueWatching carries a null progress.
        val (cwAsset, continueWatching) = if (poster is PosterItem.ContinueWatching) {
            val resolved = poster.continueWatching
            val asset = resolved?.continueWatchingAsset ?: originalAsset
            Pair(asset, ContinueWatching(originalAsset, resolved?.progressPercentage))
        } else {
            Pair(originalAsset, null)
        }

        val provider = playbackButtonLocal.current
        val buttonRes = provider?.resolvePlayButton(
            LocalContext.current,
            cwAsset,
            continueWatching,
        )
        // With no provider in the composition, or a null result from it, both the icon and the
        // label stay null.
        val (buttonIcon, buttonLabel) = buttonRes ?: Pair(null, null)

        val hasContent = cwAsset.hasMainVideo()
        // Both assets are checked because the continue-watching asset can differ from the original
        // one.
        val hasTrailer = cwAsset.hasTrailerVideo() || originalAsset.hasTrailerVideo()
        // Only set when a trailer exists: always for editor's picks, otherwise when there is no main video
        val playButtonEnabled =
            hasTrailer && (screenData.variant == MyHomeScreenData.MyHomeVariant.EditorsPick || !hasContent)

        // Example: outside editor's picks, an asset with a trailer but no main video gives
        // showPlayButton false and showTrailerButton true.
        return ImmersiveListButtonContent(
            watchButtonIcon = buttonIcon,
            watchButtonLabel = buttonLabel,
            showPlayButton = hasContent,
            showTrailerButton = playButtonEnabled,
        )
    }
}
