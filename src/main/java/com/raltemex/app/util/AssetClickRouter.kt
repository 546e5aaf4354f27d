/*
 * Turns a user's choice of a catalogue asset into navigation: opening a detail or boxset screen,
 * starting playback, or passing a network link to deep-link handling. Each of the three entry
 * points switches on asset.type. For screens, each asks userLeanbackDetector which activity family
 * to use: lean-back intents are built from asset.id alone, while mobile detail intents get the
 * whole asset. The methods accept different sets of types, so the same asset can be routed
 * differently depending on which method a caller uses.
 */
package com.raltemex.app.util

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.raltemex.app.feature.boxset.ui.leanback.NewBoxsetLeanbackActivity
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetActivity
import com.raltemex.app.feature.deeplink.DeepLinkViewModel
import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackActivity
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.app.feature.playback.PlaybackStarter
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

class AssetClickRouter(
    private val startPlayback: PlaybackStarter,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val deepLinkViewModel: DeepLinkViewModel,
) {
    companion object {
        private val LOG = AppLogger("OnAssetClickRouter")
    }

    /**
     * Opens detail of an asset. Supports Movie, TV Series and BoxSets.
     */
    fun openDetail(activity: Activity, asset: AssetNetwork) {
        // SEASON and EPISODE are not handled here and only reach the debug log, although
        // routeAssetClick does open detail for them.
        when (asset.type) {
            AssetType.MOVIE, AssetType.TV_SERIES ->
                activity.startActivity(
                    if (userLeanbackDetector.isLeanback()) AssetDetailLeanbackActivity.createIntent(
                        activity,
                        asset.id,
                    )
                    else AssetDetailActivity.IntentBuilder(activity)
                        .withAsset(asset)
                        .build(),
                )

            AssetType.BOXSET -> {
                activity.startActivity(
                    if (userLeanbackDetector.isLeanback()) NewBoxsetLeanbackActivity.createIntent(
                        activity,
                        asset.id,
                    )
                    else BoxsetActivity.create(activity, asset.id),
                )
            }

            else -> LOG.debug("Cannot open detail of asset of type ${asset.type}: ${asset.id}.")
        }
    }

    /**
     * Starts playback of an asset.
     * Supports playing Movies, TV Series, Episodes, channels and events.
     */
    fun playAsset(
        activity: Activity,
        asset: AssetNetwork,
        forceStart: Boolean = false,
        opensDetailUponBack: Boolean = false,
    ) {
        when (asset.type) {
            // Example: an EPISODE starts playback here, while openDetail would only log it.
            AssetType.MOVIE, AssetType.TV_SERIES, AssetType.EPISODE, AssetType.CHANNEL, AssetType.EVENT -> {
                // Built only when opensDetailUponBack is true and passed to
                // startPlaybackWithOptions as intent; otherwise null is passed. forceStart is
                // passed on as fromStart.
                var detailIntent: Intent? = if (opensDetailUponBack) {
                    if (userLeanbackDetector.isLeanback()) {
                        AssetDetailLeanbackActivity
                            .createIntent(activity, asset.id)
                    } else {
                        AssetDetailActivity.IntentBuilder(activity)
                            .withAsset(asset)
                            .build()
                    }
                } else {
                    null
                }

                startPlayback.startPlaybackWithOptions(
                    activity = activity,
                    asset = asset,
                    fromStart = forceStart,
                    intent = detailIntent,
                )
            }

            else -> LOG.debug("Cannot play asset of type ${asset.type}: ${asset.id}.")
        }
    }

    /**
     * This is the default click action. Detail types open a screen, CHANNEL and EVENT start
     * playback straight away, BOXSET opens the boxset screen and NETWORK goes to deep-link
     * handling. Any other type is ignored without a log entry.
     */
    fun routeAssetClick(activity: Activity, asset: AssetNetwork) {
        when (asset.type) {
            AssetType.MOVIE,
            AssetType.TV_SERIES,
            AssetType.SEASON,
            AssetType.EPISODE,
            -> {
                activity.startActivity(
                    if (userLeanbackDetector.isLeanback()) {
                        AssetDetailLeanbackActivity
                            .createIntent(activity, asset.id)
                    } else {
                        AssetDetailActivity.IntentBuilder(activity)
                            .withAsset(asset)
                            .build()
                    },
                )
            }

            AssetType.CHANNEL,
            AssetType.EVENT,
            -> {
                // Uses the defaults declared by startPlaybackWithOptions, so no detail intent is
                // passed and fromStart is not set from here.
                startPlayback.startPlaybackWithOptions(activity, asset)
            }

            AssetType.BOXSET -> {
                activity.startActivity(
                    if (userLeanbackDetector.isLeanback()) {
                        NewBoxsetLeanbackActivity.createIntent(activity, asset.id)
                    } else {
                        BoxsetActivity.create(activity, asset.id)
                    },
                )
            }

            AssetType.NETWORK -> {
                // openResource needs a ComponentActivity, so a plain Activity only produces a
                // debug log and nothing opens.
                if (activity is ComponentActivity) {
                    deepLinkViewModel.openResource(activity, asset.link)
                } else {
                    LOG.debug("Unsupported parent activity")
                }
            }

            else -> {}
        }
    }
}
