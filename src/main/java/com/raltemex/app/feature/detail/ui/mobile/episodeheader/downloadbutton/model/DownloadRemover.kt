/*
 * Wraps the toolkit's synchronous remove call in a lazy Single: nothing is removed until
 * subscription, and a thrown failure arrives as onError.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model

import com.raltemex.lib.download.DownloadsToolkit
import io.reactivex.rxjava3.core.Single

class DownloadRemover(
    private val downloadsToolkit: DownloadsToolkit
) {

    fun removeDownload(downloadId: String): Single<Unit> = Single.fromCallable {
        downloadsToolkit.genericApi().remove(downloadId)
    }
}
