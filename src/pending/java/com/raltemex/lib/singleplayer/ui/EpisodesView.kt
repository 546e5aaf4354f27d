/*
 * Shows a series' seasons and episodes: a plain RecyclerView lists seasons through the nested
 * SeasonAdapter, and an Epoxy list shows episodes driven by an EpisodesController supplied from
 * outside. Both season clicks and controller episode picks end in onEpisodeSelectedAction, which
 * gets the season at seasonAdapter.selectedIndex, the picked item and a transition type. The close
 * button, the season button and entering PIP only invoke caller-supplied actions, and the view
 * does not hide itself. Hiding the view clears the episode list and the controller's episodes and
 * selection, and showing it again reattaches the controller.
 */
package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import com.raltemex.app.R
import com.raltemex.lib.log.Logger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController
import com.raltemex.lib.utils.getVisible
import com.raltemex.lib.utils.setOnSingleClickListener

/**
 * Custom view to render Episodes layout.
 */
class EpisodesView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Action invoked when seasons are clicked.
     */
    private var onSeasonsClickedAction: (() -> Unit)? = null

    /**
     * Action invoked with the selected season and episode.
     */
    private var onEpisodeSelectedAction: ((AssetNetwork?, AssetNetwork, Int) -> Unit)? = null

    /**
     * Cancel action.
     */
    private var onCancelAction: (() -> Unit)? = null

    /**
     * Kept so that onVisibilityChanged can reattach or reset it.
     */
    var controller: EpisodesController? = null

    val closeButton: ImageButton
    val seasonButton: MaterialButton
    val seriesTitleView: TextView
    val episodesRecyclerView: EpoxyRecyclerView
    val seasonsRecyclerView: RecyclerView
    /**
     * lateinit because the init lambda refers to seasonAdapter itself; it is assigned before any
     * click can run that lambda.
     */
    lateinit var seasonAdapter: SeasonAdapter

    init {
        // By the time this runs the adapter has already set selectedIndex to the clicked row, so
        // season and network are the same item. For example, clicking row 2 passes seasons[2]
        // twice, with transition type 0.
        seasonAdapter = SeasonAdapter(context) { network ->
            val season = seasonAdapter.seasons[seasonAdapter.selectedIndex]
            onEpisodeSelectedAction?.invoke(season, network, 0)
        }

        inflate(context, R.layout.merge_episodes_view, this)
        setBackgroundResource(R.color.black)
        closeButton = findViewById(R.id.btnClose)
        seasonButton = findViewById(R.id.btnSeason)
        seriesTitleView = findViewById(R.id.seriesTitle)
        episodesRecyclerView = findViewById(R.id.rvEpisodes)
        seasonsRecyclerView = findViewById(R.id.rvSeasons)
        seasonsRecyclerView.adapter = seasonAdapter
        seasonsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        closeButton.setOnSingleClickListener {
            onCancelAction?.invoke()
        }
        seasonButton.setOnSingleClickListener {
            onSeasonsClickedAction?.invoke()
        }
    }

    /**
     * The compiler treats the non-null val as never null, so the guard below would be flagged
     * without this suppression.
     */
    @Suppress("SENSELESS_COMPARISON")
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Can be called from the superclass constructor before the views are bound.
        if (episodesRecyclerView == null) {
            return
        }
        // Reattaching is needed because hiding the view called clear() on the list.
        if (visibility == View.VISIBLE) {
            controller?.let {
                episodesRecyclerView.setController(it)
            }
        } else {
            // Leaves the list and the controller empty while hidden, so showing the view again
            // starts with no episodes until new ones are set.
            episodesRecyclerView.clear()
            controller?.setEpisodes(emptyList())
            controller?.setSelectedEpisodeId(null)
        }
    }

    /**
     * Sets the controller for Episodes.
     */
    fun setEpisodesController(controller: EpisodesController) {
        // seasonAdapter.seasons must contain selectedIndex when an episode is picked, otherwise
        // this lookup throws.
        controller.setOnEpisodeSelectedAction { episode, transitionType ->
            onEpisodeSelectedAction?.invoke(seasonAdapter.seasons[seasonAdapter.selectedIndex], episode, transitionType)
        }
        this.controller = controller
        episodesRecyclerView.setController(controller)
    }

    fun setOnCancelAction(action: () -> Unit) {
        onCancelAction = action
    }

    fun setOnEpisodeSelectedAction(action: (AssetNetwork?, AssetNetwork, Int) -> Unit) {
        onEpisodeSelectedAction = action
    }

    fun setOnSeasonsClickedAction(action: () -> Unit) {
        onSeasonsClickedAction = action
    }

    /**
     * Sets the PIP mode status.
     * In case of PIP mode this view should be hidden
     */
    fun setPipMode(pipModeOn: Boolean) {
        // Only entering PIP while the view is visible triggers cancel; leaving PIP does nothing.
        if (pipModeOn && getVisible()) {
            onCancelAction?.invoke()
        }
    }

    /**
     * Tracks a single selected row. Assigning seasons refreshes nothing, so the caller must notify
     * the adapter afterwards and keep selectedIndex within range.
     */
    class SeasonAdapter(private val context: Context, private val onSeasonSelectedAction: (AssetNetwork) -> Unit) :
            RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder>() {

        var selectedIndex: Int = 0

        var seasons: List<AssetNetwork> = emptyList()

        override fun getItemCount() = seasons.size

        override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
            holder.seasonText.text = context.getString(R.string.season_number, seasons[position].seasonNumber)
            // The checked state comes only from selectedIndex, so rebinding a row is enough to
            // update its check mark.
            holder.seasonText.isChecked = position == selectedIndex

            holder.seasonText.setOnSingleClickListener {
                // Both the new row and the old row are rebound so that only one stays checked. For
                // example, if row 0 is selected and row 3 is clicked, rows 3 and 0 are redrawn.
                val lastCheckedPosition = selectedIndex
                selectedIndex = position
                notifyItemChanged(selectedIndex)
                notifyItemChanged(lastCheckedPosition)

                // Runs after selectedIndex is updated, so the outer lambda reads the new
                // selection.
                onSeasonSelectedAction(seasons[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_season, parent, false)
            (view as FrameLayout).isFocusable = true
            return SeasonViewHolder(view)
        }

        class SeasonViewHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {
            val seasonText: CheckedTextView = itemView.findViewById(R.id.season)
        }
    }

    companion object {
        val LOG = Logger("EpisodesView")
    }
}
