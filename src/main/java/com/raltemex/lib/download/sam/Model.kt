package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.LocalDownload

/**
 * Puts the download to the appropriate state.
 */
abstract class Model {

    /**
     * Prepares the download to be consumed and returns next action to execute.
     *
     * @param download The download the execute the action for.
     */
    abstract fun accept(download: LocalDownload): Action
}
