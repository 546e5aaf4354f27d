/*
 * Room access to the event table: an observable row count, a read of the top rows, an insert that
 * replaces rows with the same id, and deletes.
 */
package com.raltemex.lib.database.event

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface EventDao {
    @Query("SELECT COUNT(id) FROM event")
    fun countEvents(): Flowable<Int>

    /**
     * Returns at most 20 rows, highest priority first.
     */
    @Query("SELECT * FROM event order by priority desc LIMIT 20")

    fun getTopByPriority(): List<EventEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: EventEntity)

    @Query("DELETE FROM event where id in (:events)")
    fun delete(events: List<String>)

    @Query("DELETE FROM event")
    fun deleteAll()
}
