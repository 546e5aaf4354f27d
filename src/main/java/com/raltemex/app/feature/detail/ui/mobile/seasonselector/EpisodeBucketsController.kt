/*
 * Builds one EpisodeBucketViewModel per bucket and keeps track of the selected bucket. A tap on a
 * different bucket stores it as selected and forwards it to onEpisodeBucketClickListener.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import com.airbnb.epoxy.EpoxyController

class EpisodeBucketsController : EpoxyController() {

    var episodeBuckets: List<EpisodeBucket>? = null
    var selectedEpisodeBucket: EpisodeBucket? = null
    var onEpisodeBucketClickListener: ((episodeBucket: EpisodeBucket) -> Unit)? = null

    override fun buildModels() {
        // Rows are keyed by their position. A row is selected when its episodeIds match those of
        // the selected bucket: with buckets 1–10 and 11–20 and 11–20 selected, only the second row
        // is selected.
        episodeBuckets?.forEachIndexed { index, bucket ->
            EpisodeBucketViewModel()
                    .id("EpisodeGroupTextViewModel_$index")
                    .onEpisodeBucketClickListener { clickedBucket ->
                        if (clickedBucket != selectedEpisodeBucket) {
                            // No rebuild is requested here, so the highlight moves only on the
                            // next build.
                            selectedEpisodeBucket = clickedBucket
                            onEpisodeBucketClickListener?.invoke(clickedBucket)
                        }
                    }
                    .episodeBucket(bucket)
                    .selected(bucket.episodeIds == selectedEpisodeBucket?.episodeIds)
                    .addTo(this)
        }
    }
}
