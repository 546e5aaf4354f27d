package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.LocalDownload

/**
 * A utility class that allows DownloadStateResolver to return the identity Action.
 *
 * @param downloadStore Used to delegate the decision about the next action.
 */
class ProxyModel(
        private val downloadStore: DownloadStateResolver,
) : Model() {

    override fun accept(download: LocalDownload): Action {
        // Nothing is updated; the next action depends only on the download as passed in.
        return downloadStore.nextAction(download)
    }
}
