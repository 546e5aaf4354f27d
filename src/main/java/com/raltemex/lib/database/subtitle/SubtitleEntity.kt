/*
 * Defines the Room row for the subtitle table, keyed by a string id, with an index on video_id so
 * lookups by video avoid a full table scan.
 */
package com.raltemex.lib.database.subtitle

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "subtitle", indices = [Index("video_id")])
class SubtitleEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "video_id")
    val videoId: String,
    @ColumnInfo(name = "language")
    val language: String,
    @ColumnInfo(name = "uri")
    val uri: String,
    @ColumnInfo(name = "type")
    val type: String,
)
