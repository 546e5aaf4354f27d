/*
 * Room row of the event table, keyed by id with a text value and an integer priority, matching
 * EventTableMigration's columns.
 */
package com.raltemex.lib.database.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event")
class EventEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    var id: String,
    @ColumnInfo(name = "value")
    var value: String,
    @ColumnInfo(name = "priority")
    var priority: Int,
) {
    /**
     * Compares all three fields, so two rows with the same id but different values are unequal
     * even though they share a primary key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventEntity) return false

        if (id != other.id) return false
        if (value != other.value) return false
        if (priority != other.priority) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + priority.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventRoomEntity(id=$id, value=$value, priority=$priority)"
    }

    companion object
}
