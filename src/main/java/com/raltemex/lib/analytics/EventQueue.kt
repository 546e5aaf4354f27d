package com.raltemex.lib.analytics

import com.raltemex.lib.database.event.EventEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * getEvents and deleteEvents work with stored entities, not Event objects.
 */
interface EventQueue {

    fun observeSize(): Flowable<Int>

    fun addEvent(event: Event)

    val events: List<EventEntity>

    fun deleteEvents(events: List<EventEntity>)
}
