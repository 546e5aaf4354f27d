package com.raltemex.lib.analytics

import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.event.EventEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Event storage with [ShowmaxDatabase] as back-end.
 */
class EventStore (
    private val db: ShowmaxDatabase
) {

    /**
     * Inserts a single [item] into database.
     */
    fun insert(item : Event) {
        // The event is turned into its JSON entity before storing.
        val entity = EventMapper.toEntity(item)
        db.eventDao().insert(entity)
    }

    /**
     * Returns the top stored elements by priority.
     */
    fun getAll(): List<EventEntity> = db.eventDao().getTopByPriority()

    /**
     * Removes all stored elements from database.
     */
    fun clear() = db.eventDao().deleteAll()

    /**
     * Returns count of all elements in the underlying storage.
     */
    fun observeCount(): Flowable<Int> = db.eventDao().countEvents()

    /**
     * Remove specific [items] from the database.
     */
    fun deleteEvents(items: List<EventEntity>) {
        // Only the id is used for deletion; other entity fields are ignored.
        val ids = items.map { it.id }
        db.eventDao().delete(ids)
    }
}
