/*
 * Hosts the list of episode bucket buttons. Callers set episodeBuckets, selectedEpisodeBucket and
 * the listener, then call updateController, which copies them into the controller and rebuilds.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView
import com.raltemex.lib.resources.widget.tabs.TabsItemDecoration

class EpisodeBucketsView(context: Context, attrs: AttributeSet?) : EpoxyRecyclerView(context, attrs) {

    var episodeBuckets: List<EpisodeBucket>? = null
    var selectedEpisodeBucket: EpisodeBucket? = null
    var onEpisodeBucketSelectedListener: ((EpisodeBucket) -> Unit)? = null

    private val controller = EpisodeBucketsController()

    init {
        setController(controller)
        // Without an item animator, rows are redrawn without change animations when a selection
        // rebuild happens.
        itemAnimator = null
        addItemDecoration(TabsItemDecoration(context))
    }

    /**
     * This overwrites the controller's selection, so selectedEpisodeBucket must follow the clicks.
     */
    fun updateController() {
        controller.episodeBuckets = episodeBuckets
        controller.selectedEpisodeBucket = selectedEpisodeBucket
        controller.onEpisodeBucketClickListener = onEpisodeBucketSelectedListener
        controller.requestModelBuild()
    }
}
