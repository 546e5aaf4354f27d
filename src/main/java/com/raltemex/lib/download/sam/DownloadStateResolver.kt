/*
 * Turns a local download into its next step: it loads the merged local and remote state by local
 * id, maps that state to an event, and asks the registered ActionFactory for the matching action.
 * registerActionFactory must run before nextAction, or reading the lateinit field throws
 * UninitializedPropertyAccessException.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Event
import com.raltemex.lib.download.store.DownloadMergedStateStore
import com.raltemex.lib.download.store.LocalDownload

class DownloadStateResolver(
        private val mergedStateToEvent: MergedStateToEvent,
        private val stateStore: DownloadMergedStateStore) {

    private lateinit var actionFactory: ActionFactory

    /**
     * An empty event ends processing with TERMINATE, and any other event becomes an action.
     */
    fun nextAction(download: LocalDownload): Action =
            nextEvent(download)
                .let { event ->
                    if (Event.EMPTY == event) Action.TERMINATE
                    else actionFactory.from(event)
                }

    fun nextEvent(download: LocalDownload): Event {
        val localId = download.id
        val mergedState = stateStore.findByLocalId(localId)
        return mergedStateToEvent.apply(mergedState)
    }

    fun registerActionFactory(actionFactory: ActionFactory) {
        this.actionFactory = actionFactory
    }
}
