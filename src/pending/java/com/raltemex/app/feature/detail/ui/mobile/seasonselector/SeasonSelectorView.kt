/*
 * Compound view that lets the user choose a season and then an episode bucket within it. Each
 * constructor inflates the same layout, binds child views and wires two listeners. Choosing a
 * season resets the bucket list and the selected bucket to g.c of that season's buckets, then
 * notifies both outside listeners. Choosing a bucket records it and notifies the bucket listener.
 * Callers set seasons and optional selections, then call refresh. refresh pushes that state into
 * the child views, fills null selections with g.d and fires the listeners.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R
import kotlin.a.g

class SeasonSelectorView : FrameLayout {

    constructor(context: Context?) : super(context) {
        // Inflation must come before ButterKnife.bind, because bind looks up the child ids in the
        // inflated layout. The same setup is repeated in all three constructors.
        View.inflate(getContext(), R.layout.view_season_selector, this)
        ButterKnife.bind(this)
        seasonsView.setOnSeasonSelectedListener { season ->
            selectedSeason = season
            // A newly chosen season's bucket is g.c of its buckets. That same call feeds the
            // stored field, the child view and the outside listener.
            selectedEpisodeBucket = g.c(season.episodeBuckets)
            episodeBucketsView.setEpisodeBuckets(season.episodeBuckets)
            episodeBucketsView.setSelectedEpisodeBucket(g.c(season.episodeBuckets))
            // The season listener is called before the bucket listener.
            seasonSelectedListener?.invoke(season)
            episodeBucketSelectedListener?.invoke(g.c(season.episodeBuckets))
        }
        // Choosing a bucket does not touch selectedSeason.
        episodeBucketsView.setOnEpisodeBucketSelectedListener { episodeBucket ->
            selectedEpisodeBucket = episodeBucket
            episodeBucketSelectedListener?.invoke(episodeBucket)
        }
    }
    constructor(context: Context?, set: AttributeSet?) : super(context, set) {
        View.inflate(getContext(), R.layout.view_season_selector, this)
        ButterKnife.bind(this)
        seasonsView.setOnSeasonSelectedListener { season ->
            selectedSeason = season
            selectedEpisodeBucket = g.c(season.episodeBuckets)
            episodeBucketsView.setEpisodeBuckets(season.episodeBuckets)
            episodeBucketsView.setSelectedEpisodeBucket(g.c(season.episodeBuckets))
            seasonSelectedListener?.invoke(season)
            episodeBucketSelectedListener?.invoke(g.c(season.episodeBuckets))
        }
        episodeBucketsView.setOnEpisodeBucketSelectedListener { episodeBucket ->
            selectedEpisodeBucket = episodeBucket
            episodeBucketSelectedListener?.invoke(episodeBucket)
        }

    }
    constructor(context: Context?, set: AttributeSet?, i: Int) : super(context, set, i) {
        View.inflate(getContext(), R.layout.view_season_selector, this)
        ButterKnife.bind(this)
        seasonsView.setOnSeasonSelectedListener { season ->
            selectedSeason = season
            selectedEpisodeBucket = g.c(season.episodeBuckets)
            episodeBucketsView.setEpisodeBuckets(season.episodeBuckets)
            episodeBucketsView.setSelectedEpisodeBucket(g.c(season.episodeBuckets))
            seasonSelectedListener?.invoke(season)
            episodeBucketSelectedListener?.invoke(g.c(season.episodeBuckets))
        }
        episodeBucketsView.setOnEpisodeBucketSelectedListener { episodeBucket ->
            selectedEpisodeBucket = episodeBucket
            episodeBucketSelectedListener?.invoke(episodeBucket)
        }

    }

    /**
     * These are plain fields. Setting them does not update the child views until refresh() is
     * called.
     */
    @set:JvmName("setSeasons")
    var seasons: List<Season>? = null

    @set:JvmName("setSelectedSeason")
    var selectedSeason: Season? = null

    @set:JvmName("setSelectedEpisodeBucket")
    var selectedEpisodeBucket: EpisodeBucket? = null

    /**
     * Bound in the constructors. Reading them before bind throws, because they are lateinit.
     */
    @BindView(R.id.txt_episodes) lateinit var txtEpisodes: TextView
    @BindView(R.id.seasons_view) lateinit var seasonsView: SeasonsView
    @BindView(R.id.episode_buckets_view) lateinit var episodeBucketsView: EpisodeBucketsView

    /**
     * Passing null clears the listener, and the null-safe invoke then does nothing.
     */
    private var seasonSelectedListener: ((Season) -> Unit)? = null
    fun setOnSeasonSelectedListener(listener: ((Season) -> Unit)?) {
        seasonSelectedListener = listener
    }

    private var episodeBucketSelectedListener: ((EpisodeBucket) -> Unit)? = null
    fun setOnEpisodeBucketSelectedListener(listener: ((EpisodeBucket) -> Unit)?) {
        episodeBucketSelectedListener = listener
    }

    fun refresh() {
        seasonsView.setSeasons(seasons)
        // A null selection is filled from seasons. If seasons is null, selectedSeason stays null
        // and the whole apply block is skipped. A non-null selection is kept as it is.
        if (selectedSeason == null) selectedSeason = seasons?.let { g.d(it) }
        seasonsView.setSelectedSeason(selectedSeason)
        selectedSeason?.apply {
            // Fires on every refresh, even when the season has not changed.
            seasonSelectedListener?.invoke(this)
            // A season with 2 buckets shows the label and the bucket view. A season with 1 or 0
            // buckets sets both to GONE.
            val enableBucket = episodeBuckets.size > 1
            val viewsVisibility = if (enableBucket) View.VISIBLE else View.GONE
            txtEpisodes.visibility = viewsVisibility
            episodeBucketsView.visibility = viewsVisibility
            // The buckets are still handed to the view even when it is hidden.
            episodeBucketsView.setEpisodeBuckets(episodeBuckets)
            // Only a null bucket is filled in. An existing bucket is kept even if the season has
            // changed.
            if (selectedEpisodeBucket == null) selectedEpisodeBucket = g.d(episodeBuckets)
            selectedEpisodeBucket?.apply {
                episodeBucketsView.setSelectedEpisodeBucket(this)
                // Both blocks share the label apply, so this@apply names the innermost receiver,
                // the bucket.
                episodeBucketSelectedListener?.invoke(this@apply)
            }
        }
    }

}
