/*
 * Exposes a hot stream of download events built from a PublishProcessor. pushEvent and both
 * sendEvent overloads feed events into it, and asStream hands every subscriber that same stream,
 * with debug logs on subscribe and cancel. Events pushed while nobody is subscribed are not
 * buffered or replayed.
 */
package com.raltemex.lib.download

import com.raltemex.lib.bus.Event
import com.raltemex.lib.bus.Source
import com.raltemex.lib.download.sam.EventsFactory
import com.raltemex.lib.log.AppLogger
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class ClientChannel(
    private val eventsFactory: EventsFactory,
    private val logger: AppLogger
) : Source {

    private val stream = PublishProcessor.create<Event>()

    override fun asStream(): Flowable<Event> {
        return stream
            .doOnSubscribe { logger.debug("client channel onSubscribe() $this") }
            .doOnCancel { logger.debug("client channel onUnsubscribe() $this") }
    }

    fun pushEvent(event: Event) {
        logger.debug("Downloads channel pushing: $event")
        stream.onNext(event)
    }

    fun sendEvent(localId: String, tag: String) {
        val event = eventsFactory.buildEvent(tag, localId)
        pushEvent(event)
    }

    fun sendEvent(tag: String) {
        // Passes a null local id, so the factory builds an event that belongs to no particular
        // download.
        val event = eventsFactory.buildEvent(tag, null)
        pushEvent(event)
    }
}
