/*
 * Shows a TV poster for a row item and loads its data on demand. fetchData reads any stored
 * PosterItem from LocalPosterState for the asset id and orientation. While nothing is stored, it
 * subscribes to the PosterLoader taken from LocalPosterLoader and passes each result to
 * posterState.updateData. LoadablePoster draws that item, highlights it while focused, and
 * forwards clicks with the item's original asset.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.poster

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltemex.app.feature.ui.leanback.theme.components.LocalPosterState
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.ui.compose.leanback.poster.Poster
import com.raltemex.lib.ui.compose.leanback.poster.PosterItem
import com.raltemex.lib.ui.compose.leanback.poster.PosterOrientation
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Tag for errors logged when a poster load fails.
 */
private val log = AppLogger("LoadablePoster")

@Composable
fun LoadablePoster(
    rowItem: RowItem,
    thumbnailStyle: List<String>?,
    style: PosterOrientation,
    onClick: (AssetNetwork) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is null when the row item has no assetId, when no poster state is provided, or before
    // data arrives, and Poster is then given null.
    val posterItem = fetchData(
        rowItem,
        thumbnailStyle,
        style,
    )
    // Remembered so the clickable modifier and the focus collection share one source across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    Poster(
        item = posterItem,
        isItemHighlighted = isFocused,
        style = style,
        wrapperModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                posterItem?.originalAsset?.let {
                    onClick(it)
                }
            },
        ),
    )
}

@Composable
fun fetchData(
    rowItem: RowItem,
    thumbnailStyle: List<String>?,
    style: PosterOrientation,
): PosterItem? {
    // The local defaults to null, so this throws unless a PosterLoader is provided above.
    val useCaseWithCache = LocalPosterLoader.current!!
    val posterState = LocalPosterState.current
    val assetId = rowItem.assetId ?: return null
    val state = posterState?.stateFor(assetId, style)

    // The effect stays in the composition only while no value is stored, and leaving this branch
    // disposes the subscription.
    if (state?.value == null) {
        // Keyed on assetId and style, so changing either cancels the old load and starts a new
        // one.
        DisposableEffect(assetId, style) {
            val disposable = useCaseWithCache.fetchData2(
                id = assetId,
                assetFieldSet = AssetRepository.AssetFieldSet.EpisodeVideoDescription,
                data = PosterView.PosterData(
                    rowItem = rowItem,
                    mode = if (style == PosterOrientation.PORTRAIT_IMMERSIVE) {
                        PosterView.PosterMode.ContinueWatching
                    } else {
                        PosterView.PosterMode.Normal
                    },
                    noOverlay = thumbnailStyle,
                ),
                style = style,
            )
                .observeOn(AppSchedulers.instance().ui3())
                .subscribeBy(
                    onError = { log.errorWithThrowable("Cannot load asset $assetId", it) },
                    onNext = { posterState?.updateData(it, style) },
                )

            onDispose {
                disposable.dispose()
            }
        }
    }

    return state?.value
}
