/*
 * Builds one card per entry in the inherited episodes list, keyed by episode id. The card whose id
 * equals selectedEpisodeId is highlighted, and a click forwards the episode and its position to
 * onEpisodeSelectedAction.
 */
package com.raltemex.app.feature.singlePlayer

import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.feature.ui.widget.cell.EpisodeCardModel
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

@StabilityInferred(parameters = 0)
class EpisodesControllerImpl(
    val userLeanbackDetector: UserLeanbackDetector
) : EpisodesController() {

    override fun buildModels() {
        // The index passed on click is the episode's position in episodes when the models were
        // built.
        episodes.forEachIndexed { index, episode ->
            EpisodeCardModel()
                .id("EpisodeCardViewModel_" + episode.id)
                .setAssetId(episode.id)
                .setHighlighted(selectedEpisodeId == episode.id)
                .setOnClickAction { onEpisodeSelectedAction?.invoke(episode, index) }
                .addTo(this)
        }
    }
}
