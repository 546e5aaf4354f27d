package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Event
import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.state.Condition
import io.reactivex.rxjava3.functions.Function

/**
 * Maps merged states to event producers and determines the next action.
 *
 * @constructor Creates a producer of synchronization events based on the merged state.
 * @param statesMap A map of state conditions and target event producers.
 * @param logger Logger to record current status for easier debugging.
 * @param name Name that represents the scope of the event producer.
 */
class MergedStateToEvent(
    private val statesMap: Map<Condition<DownloadMergedState>, EventProducer<DownloadMergedState>>,
    private val logger: AppLogger,
    private val name: String,
) : Function<DownloadMergedState, Event> {

    override fun apply(state: DownloadMergedState): Event {
        // The first matching condition wins, so the iteration order of statesMap decides between
        // overlapping conditions.
        for ((condition, eventProducer) in statesMap) {
            if (condition.detect(state)) {
                // The placeholder is only used in the log message below.
                val remoteId = state.remote?.remoteId ?: "no-remote-id"
                val event = eventProducer.produce(state)
                logger.debug(
                    "Detected state in downloads '$condition' - ${event.tag} for " +
                        "local id: ${state.localId} for remote id: $remoteId in $name",
                )
                return event
            }
        }
        // No matching condition yields Event.EMPTY.
        return Event.EMPTY
    }
}
