/*
 * Shows a series' seasons as a horizontal row of tabs above an Epoxy list of that season's
 * episodes, inside an action sheet. showEpisodesFor keeps only seasons that have episodes, finds
 * the one holding the current episode, selects its tab, hands its episodes to the controller and
 * scrolls to that episode. Tapping a tab swaps the controller's episodes and rebuilds its models.
 * Tapping an episode passes a callback to hide that reports the selected season, the episode and
 * its position. setEpisodesController must run before showEpisodesFor or any tab tap, because both
 * read the lateinit controller.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet.episodes

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.recyclerview.LeftOffsetDecoration
import com.raltemex.lib.resources.widget.tabs.TabsItemDecoration
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.ResourceDrawables
import com.raltemex.lib.singleplayer.ResourceIds
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController
import com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet.ActionSheetView

internal class EpisodesActionSheetView(
    context: Context,
    attrs: AttributeSet?
) : ActionSheetView(context, attrs) {

    private val seasonsAdapter = SeasonsAdapter()
    private val seasonsRecyclerView: RecyclerView
    /**
     * Reading this before setEpisodesController assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var episodesController: EpisodesController
    private val episodesRecyclerView: EpoxyRecyclerView
    private var onSeasonSelectedAction: ((AssetNetwork) -> Unit)? = null
    private var onEpisodeSelectedAction: ((season: AssetNetwork, episode: AssetNetwork, position: Int) -> Unit)? = null

    init {
        val rootView = inflateContent(LayoutIds.episodesActionSheet)
        seasonsRecyclerView = rootView.findViewById<RecyclerView>(ViewIds.rvSeasons).apply {
            // With no animator, the notifyItemChanged calls from SeasonsAdapter.selectPosition
            // redraw the tabs without the default change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                TabsItemDecoration(
                    this.context,
                    ResourceDrawables.seasonTabsDecoration, true
                )
            )
            adapter = seasonsAdapter
        }

        episodesRecyclerView = rootView.findViewById(ViewIds.rvEpisodes)
        val marginOffset = resources.getDimensionPixelSize(ResourceIds.episodesMarginOffset)
        episodesRecyclerView.addItemDecoration(LeftOffsetDecoration(marginOffset))

        // switching the season shows that season's episodes
        seasonsAdapter.onSeasonSelected = { season ->
            onSeasonSelectedAction?.invoke(season)
            episodesController.apply {
                // A season with null episodes clears the list instead of keeping the previous
                // season's episodes.
                episodes = season.episodes ?: emptyList()
                requestModelBuild()
            }
        }
    }

    fun showEpisodesFor(currentEpisodeId: String, seriesSeasons: List<AssetNetwork>) {
        // Only seasons with episodes become tabs, so indexes shift: for [S1 with 3 episodes, S2
        // with null, S3 with 2], the tabs are S1 and S3, and S3 is at index 1.
        val seasons = seriesSeasons.filter { !it.episodes.isNullOrEmpty() }
        // the current season is the one that contains the episode with id == currentEpisodeId
        val currentSeason = seasons.firstOrNull { season ->
            season.episodes?.any { it.id == currentEpisodeId } == true
        }
        val currentSeasonEpisodes = currentSeason?.episodes
        // If no season holds the episode, the error is logged and the sheet keeps whatever it
        // showed before.
        if (currentSeasonEpisodes == null) {
            if (currentSeason == null) {
                logger.error("Could not find currentEpisodeId: $currentEpisodeId")
            } else {
                logger.error("Could not find currentEpisodeId: $currentEpisodeId in the season: ${currentSeason.id}")
            }
            return
        }

        // Here the index is at least 0, because the season was chosen for containing this id.
        val selectedEpisodeIndex = currentSeasonEpisodes.indexOfFirst { it.id == currentEpisodeId }
        // The selection is set before the seasons list, so the rebind that the seasons setter
        // triggers already highlights the right tab.
        seasonsAdapter.selectedPosition = seasons.indexOf(currentSeason)
        seasonsAdapter.seasons = seasons
        episodesController.episodes = currentSeasonEpisodes
        episodesController.selectedEpisodeId = currentEpisodeId
        episodesController.requestModelBuild()
        episodesRecyclerView.scrollToPosition(selectedEpisodeIndex)
    }

    fun setEpisodesController(controller: EpisodesController) {
        episodesController = controller
        episodesController.onEpisodeSelectedAction = { episode, position ->
            val asset = seasonsAdapter.seasons[seasonsAdapter.selectedPosition]
            hide {
                onEpisodeSelectedAction?.invoke(asset, episode, position)
            }
        }
        episodesRecyclerView.setController(controller)
    }

    /**
     * Passing null clears the action, and episode taps then only hide the sheet.
     */
    fun setOnEpisodeSelectedAction(action: ((season: AssetNetwork, episode: AssetNetwork, position: Int) -> Unit)?) {
        onEpisodeSelectedAction = action
    }

    fun setOnSeasonSelectedAction(action: (AssetNetwork) -> Unit) {
        onSeasonSelectedAction = action
    }

    companion object {
        private val logger = AppLogger("EpisodesActionSheetView")
    }
}
