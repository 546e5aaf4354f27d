/*
 * Sends the number of stored events to an Rx emitter each time Realm reports that the query
 * results changed, and stops listening when the subscriber cancels.
 */
package com.raltemex.lib.analytics

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import rx.Emitter
import rx.functions.Action1
import rx.functions.Cancellable

internal class ResultsOnSubscribe(private val table: EventTable) : Action1<Emitter<Int>> {

    override fun call(emitter: Emitter<Int>) {
        // This Realm stays open while the listener is attached and is closed only in the
        // cancellation below.
        val r = Realm.getInstance(table.realmConfig)
        val results = r.where(EventLoggerRealmObject::class.java)
            .findAllAsync()
        val realmChangeListener = RealmChangeListener<RealmResults<EventLoggerRealmObject>> {
            if (it != null) {
                val size = it.size
                emitter.onNext(size)
                // Sizes above 1000 are still emitted, then a TooManyEventsException is reported
                // through the table's logger if it is set.
                if (size > 1000) {
                    table.logger?.e(
                        "Exceeded maximum event queue",
                        EventTable.TooManyEventsException(size)
                    )
                }
            }
        }

        // Add listener to results and remove it on cancellation to avoid memory leaks
        results.addChangeListener(realmChangeListener)

        emitter.setCancellation(
            Cancellable {
                results.removeChangeListener(realmChangeListener)
                r.close()
            }
        )
    }
}
