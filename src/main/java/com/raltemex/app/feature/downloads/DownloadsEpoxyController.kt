/*
 * Builds the Epoxy row list for the downloads screen from three inputs: the downloads, an optional
 * count of remaining downloads, and a managing flag. In series mode it groups downloads by season
 * under headers and ends with a more-episodes button. Otherwise it shows an optional limit banner,
 * a flat list of downloads, and, for sessions with an access token, a separator and an
 * other-downloads link. Instances come only from the nested factory, and user taps are forwarded
 * to the callbacks given at creation.
 */
package com.raltemex.app.feature.downloads

import android.content.Context
import com.airbnb.epoxy.Typed3EpoxyController
import com.raltemex.app.R
import com.raltemex.app.feature.moretowatch.SeparatorViewModel
import com.raltemex.app.feature.ui.widget.row.ButtonItemViewModel
import com.raltemex.app.feature.ui.widget.row.ButtonLinkItemViewModel
import com.raltemex.app.feature.ui.widget.row.RowHeaderViewModel
import com.raltemex.lib.info.UserSessionStore

/**
 * The constructor is private, so the nested factory is the only way to create a controller.
 */
class DownloadsEpoxyController private constructor(
        private val context: Context,
        private val userSessionStore: UserSessionStore,
        private val isTvSeries: Boolean,
        private val onDownloadAction: (UiDownload) -> Unit,
        private val onOtherDownloadsAction: () -> Unit,
        private val onLongClickAction: () -> Unit,
        private val onDownloadsLimitAction: (Boolean) -> Unit,
        private val onMoreEpisodesAction: () -> Unit,
        private val onDeleteAction: (UiDownload) -> Unit
) : Typed3EpoxyController<List<UiDownload>, Int?, Boolean>() {

    companion object {
        /**
         * Inclusive upper bound on the remaining-download count at which the limit banner is
         * shown.
         */
        private const val AVAILABLE_DWN_LIMIT = 3
    }

    /**
     * Epoxy calls this with the three values last passed to setData, and the managing flag is
     * copied onto every download row.
     */
    override fun buildModels(downloads: List<UiDownload>, availableDownloads: Int?, isManaging: Boolean) {
        if (isTvSeries) {
            // groupBy keeps the order in which each season first appears in the list, so headers
            // follow the input order rather than numeric order.
            val downloadsGroupedBySeasonNumber = downloads.groupBy { it.season }

            downloadsGroupedBySeasonNumber.forEach { group ->
                val seasonNumber = group.key
                val downloadedItems = group.value

                // Downloads whose season is null get neither a header nor a row.
                if (seasonNumber != null) {
                    RowHeaderViewModel()
                            .id(seasonNumber.toString())
                            .setTitle(context.getString(R.string.season_number, seasonNumber))
                            .addTo(this)
                    downloadedItems.forEach {
                        DownloadViewModel()
                                .id(it.downloadId)
                                .setData(it)
                                .setIsManaging(isManaging)
                                .setOnPauseAction { onDownloadAction(it) }
                                .setOnCancelAction { onLongClickAction() }
                                .setOnResumeAction { onDeleteAction(it) }
                                .addTo(this)
                    }
                }
            }

            // This button is added after all season groups, even when the download list is empty.
            ButtonItemViewModel()
                    .id("ButtonItemViewM")
                    .text(context.getString(R.string.downloads_more_episodes))
                    .onClickAction { onMoreEpisodesAction() }
                    .addTo(this)

        } else {
            // A null count skips the banner entirely.
            availableDownloads?.let {
                // For example, a count of 2 shows the banner and a count of 5 does not.
                if (it <= AVAILABLE_DWN_LIMIT) {
                    DownloadLimitViewModel()
                            .id("DownloadLimitView")
                            .setAvailableDownloads(it)
                            .setOnClickAction { limitReached -> onDownloadsLimitAction(limitReached) }
                            .addTo(this)
                }
            }

            downloads.forEach {
                DownloadViewModel()
                        .id((it.tvSeriesId ?: it.downloadId))
                        .setData(it)
                        .setIsManaging(isManaging)
                        .setOnPauseAction { onDownloadAction(it) }
                        .setOnCancelAction { onLongClickAction() }
                        .setOnResumeAction { onDeleteAction(it) }
                        .addTo(this)
            }

            // Do not show Other downloads in guest mode
            if (!userSessionStore.current.hasNoAccessToken()) {
                // The separator and the link are added together.
                SeparatorViewModel()
                        .id("SeparatorView")
                        .addTo(this)

                ButtonLinkItemViewModel()
                        .id("PreferencesMenuItemView")
                        .text(context.getString(R.string.downloads_other_downloads))
                        .onClickAction { onOtherDownloadsAction() }
                        .addTo(this)
            }
        }
    }

    /**
     * Holds the session store so callers supply only the context, the mode and the callbacks.
     */
    class DownloadsEpoxyControllerFactory(private val sessionStore: UserSessionStore) {
        fun create(
                context: Context,
                isTvSeries: Boolean,
                onDownloadAction: (UiDownload) -> Unit,
                onOtherDownloadsAction: () -> Unit,
                onLongClickAction: () -> Unit,
                onDownloadsLimitAction: (Boolean) -> Unit,
                onMoreEpisodesAction: () -> Unit,
                onDeleteAction: (UiDownload) -> Unit
        ): DownloadsEpoxyController {
            return DownloadsEpoxyController(context, sessionStore, isTvSeries,
                    onDownloadAction, onOtherDownloadsAction, onLongClickAction,
                    onDownloadsLimitAction, onMoreEpisodesAction, onDeleteAction)
        }
    }
}
