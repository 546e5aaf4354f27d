/*
 * Builds the Epoxy model list for the downloads screen from a list of downloads and a callbacks
 * object. Downloads are split by whether their owner matches the current session's user id, and
 * each non-empty group gets a header followed by one item model per download. A review label is
 * appended for non-guest sessions. Instances come only from Factory, which supplies the session
 * store and the label click action.
 */
package com.raltemex.app.feature.downloads.v2.epoxy

import com.airbnb.epoxy.Typed2EpoxyController
import com.raltemex.app.R
import com.raltemex.app.screens.downloads.list.DownloadItem
import com.raltemex.app.screens.downloads.list.models.DownloadsModels
import com.raltemex.app.screens.downloads.list.models.HeaderModel
import com.raltemex.app.screens.downloads.list.models.ItemModel
import com.raltemex.app.screens.downloads.list.models.ReviewModel
import com.raltemex.lib.info.UserSessionStore

internal class DownloadsEpoxyController private constructor(
    private val userSessionStore: UserSessionStore,
    private val onLabelClickAction: () -> Unit
) : Typed2EpoxyController<List<DownloadItem>?, DownloadsModels.Callbacks>() {

    /**
     * Null data makes both filters null, so only the review label can appear. For user "u1" and
     * downloads a(u1), b(u2), the models are header1, a, header2, b, then review_downloads.
     */
    override fun buildModels(data: List<DownloadItem>?, callbacks: DownloadsModels.Callbacks?) {
        val currentUserSession = userSessionStore.current
        val userUhid = currentUserSession.userId
        val yourDownloads = data?.filter { it.download.userId == userUhid }
        val otherDownloads = data?.filter { it.download.userId != userUhid }
        if (!yourDownloads.isNullOrEmpty()) {
            run {
                val title = R.string.downloads_your_downloads
                HeaderModel().let { model ->
                    model.id("header1")
                    model.text(title)
                    model.addTo(this)
                }
            }

            // Each item model uses the download id both as its Epoxy id and as its title, and all
            // items share the same callbacks object.
            yourDownloads.forEach { yourDownload ->
                run {
                    val model = ItemModel().apply {
                        id(yourDownload.download.id)
                        title(yourDownload.download.id)
                        item(yourDownload)
                        callbacks(callbacks)
                    }
                    model.addTo(this)
                }
            }
        }
        if (!otherDownloads.isNullOrEmpty()) {
            run {
                val title = R.string.downloads_other_users_downloads
                HeaderModel().let { model ->
                    model.id("header2")
                    model.text(title)
                    model.addTo(this)
                }
            }

            otherDownloads.forEach { otherDownload ->
                run {
                    val model = ItemModel().apply {
                        id(otherDownload.download.id)
                        title(otherDownload.download.id)
                        item(otherDownload)
                        callbacks(callbacks)
                    }
                    model.addTo(this)
                }
            }
        }

        // The review label depends only on the session and not on the data, so it is added even
        // when there are no downloads.
        val canDeleteDownloads = !userSessionStore.current.isGuest
        if (canDeleteDownloads) {
            ReviewModel().let { model ->
                model.id("review_downloads")
                model.label(R.string.downloads_review_all)
                model.onLabelClick(this.onLabelClickAction)
                model.addTo(this)
            }
        }
    }

    /**
     * Holds the session store so that only the click action has to be passed when each controller
     * is created.
     */
    class Factory(val userSessionStore: UserSessionStore) {
        fun create(onLabelClickAction: () -> Unit) = DownloadsEpoxyController(userSessionStore, onLabelClickAction)
    }
}
