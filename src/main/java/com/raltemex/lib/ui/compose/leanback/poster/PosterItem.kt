/*
 * Models the items a poster row can show as a sealed family of six variants, each exposing an id,
 * image link, progress color, two labels and the source AssetNetwork. Some variants add their own
 * data. Because the interface is sealed, a when over PosterItem can cover every variant without an
 * else branch. Event gets its changing state by calling a provider function. ContinueWatching
 * pairs an initial record with a Flowable of updates.
 */
package com.raltemex.lib.ui.compose.leanback.poster

import com.raltemex.lib.pojo.catalogue.AssetNetwork

sealed interface PosterItem {
    val id: String
    val imageLink: String?
    val imageProgressColor: String?
    val primaryLabel: String?
    val secondaryLabel: String?
    val originalAsset: AssetNetwork?

    data class Channel(
        override val id: String,
        override val imageLink: String?,
        override val imageProgressColor: String?,
        override val primaryLabel: String?,
        override val secondaryLabel: String? = null,
        override val originalAsset: AssetNetwork?,
    ) : PosterItem

    /**
     * inMyEvents is fixed when the item is built. Live flag, label, progress and MyEventsState
     * come from refreshableContentProvider, so each call may return fresh values. Data class
     * equality compares the lambda by reference.
     */
    data class Event(
        override val id: String,
        override val imageLink: String?,
        override val imageProgressColor: String?,
        override val primaryLabel: String?,
        override val secondaryLabel: String?,
        override val originalAsset: AssetNetwork?,
        val inMyEvents: Boolean,
        val refreshableContentProvider: () -> RefreshableContent,
    ) : PosterItem {

        /**
         * Snapshot returned by the provider; progress is nullable, so readers must handle its
         * absence.
         */
        data class RefreshableContent(
            val live: Boolean,
            val label: String,
            val progress: Int?,
            val myEventsState: MyEventsState,
        )
    }

    /**
     * Both labels default to null, so only the id, image fields and asset are required.
     */
    data class Asset(
        override val id: String,
        override val imageLink: String?,
        override val imageProgressColor: String?,
        override val primaryLabel: String? = null,
        override val secondaryLabel: String? = null,
        override val originalAsset: AssetNetwork?,
    ) : PosterItem

    /**
     * continueWatching is the starting value; later LoadableContinueWatchingData emissions carry a
     * replacement record and secondary label.
     */
    data class ContinueWatching(
        override val id: String,
        override val imageLink: String?,
        override val imageProgressColor: String?,
        override val primaryLabel: String?,
        override val secondaryLabel: String?,
        override val originalAsset: AssetNetwork?,
        val continueWatching: com.raltemex.lib.pojo.asset.ContinueWatching?,
        val loadContinueWatchingProvider: io.reactivex.rxjava3.core.Flowable<LoadableContinueWatchingData>,
    ) : PosterItem

    /**
     * Holds progress and comingSoon directly instead of a stream.
     */
    data class ContinueWatchingAssetDetail(
        override val id: String,
        override val imageLink: String?,
        override val imageProgressColor: String?,
        override val primaryLabel: String?,
        override val secondaryLabel: String?,
        override val originalAsset: AssetNetwork?,
        val progress: Int?,
        val comingSoon: String?,
    ) : PosterItem

    /**
     * Only id, imageLink and primaryLabel need values; the other fields default to null.
     */
    data class Network(
        override val id: String,
        override val imageLink: String?,
        override val imageProgressColor: String? = null,
        override val primaryLabel: String?,
        override val secondaryLabel: String? = null,
        override val originalAsset: AssetNetwork? = null,
    ) : PosterItem

    /**
     * Not a PosterItem itself; it bundles a nullable record with the label emitted alongside it.
     */
    data class LoadableContinueWatchingData(
        val continueWatching: com.raltemex.lib.pojo.asset.ContinueWatching?,
        val secondaryLabel: String?,
    )
}
