package com.raltemex.lib.download.sam

import com.raltemex.lib.download.ClientChannel
import com.raltemex.lib.download.store.LocalDownload

/**
 * Model which accepts a [LocalDownload] and switches the execution
 * from the event bus to "Computation" channel.
 */
internal class SwitchToComputationChannelModel(
    private val computationChannel: ClientChannel,
    private val downloadState: DownloadStateResolver
) : Model() {

    /**
     * Picks event from download state machine and switches the computation from event bus
     * to the computation channel.
     */
    override fun accept(download: LocalDownload): Action {
        // Returning TERMINATE ends this chain here. The next step runs from the event pushed to
        // the computation channel.
        val event = downloadState.nextEvent(download)
        computationChannel.pushEvent(event)
        return Action.TERMINATE
    }
}
