/*
 * Loads poster data through the composition-local loader and renders it with
 * NewSectionBVariantPoster. Every action stays null until data arrives, and the watch and trailer
 * actions exist only when the asset has the matching video.
 */
package com.raltemex.app.feature.newSection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import io.reactivex.rxjava3.kotlin.subscribeBy

private val LOG = AppLogger("LoadableNewSectionBVariantPoster")

@Composable
internal fun LoadableNewSectionBVariantPoster(
    assetId: String,
    fields: List<String>?,
    onWatchActionClick: (AssetNetwork) -> Unit,
    onTrailerActionClick: (AssetNetwork) -> Unit,
    onDetailActionClick: (AssetNetwork) -> Unit,
) {
    val data = fetchData(assetId, fields)
    // Watch opens assetToWatch, which may be the continue-watching asset, while trailer and detail
    // open the source asset.
    val watchAction = data?.assetToWatch?.takeIf { it.hasMainVideo() }?.let { asset ->
        { onWatchActionClick(asset) }
    }
    val trailerAction = data?.sourceAsset?.takeIf { it.hasTrailerVideo() }?.let { asset ->
        { onTrailerActionClick(asset) }
    }
    val detailAction = data?.sourceAsset?.let { asset ->
        { onDetailActionClick(asset) }
    }

    NewSectionBVariantPoster(
        poster = data?.uiData,
        onPlayClick = watchAction,
        onTrailerClick = trailerAction,
        onClick = detailAction,
    )
}

@Composable
internal fun fetchData(
    assetId: String,
    fields: List<String>?,
): NewSectionBVariantPosterData? {
    // Throws when no loader was provided through ASSET_FETCHER_LOCAL.
    val loader = ASSET_FETCHER_LOCAL.current!!

    val dataState = remember(assetId) {
        mutableStateOf<NewSectionBVariantPosterData?>(null)
    }

    // Keyed only by assetId, so a new assetId resets the state to null and replaces the
    // subscription, but a changed fields list alone does not. An error is logged and keeps the
    // last emitted value.
    DisposableEffect(assetId) {
        val d = loader.load(assetId = assetId, fields = fields)
            .subscribeBy(
                onError = {
                    LOG.errorWithThrowable("Cannot load asset $assetId", it)
                },
                onNext = {
                    dataState.value = it
                }
            )

        onDispose { d.dispose() }
    }

    return dataState.value
}
