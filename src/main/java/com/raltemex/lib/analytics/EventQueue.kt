package com.raltemex.lib.analytics

import com.raltemex.lib.database.event.EventEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * getEvents and insertEvents work with stored entities, not Event objects.
 */
interface EventQueue {

    fun observeSize(): Flowable<Int>

    fun addEvent(event: Event)

    val events: List<EventEntity>

    fun insertEvents(events: List<EventEntity>)
}
