package com.raltemex.lib.database.subtitle

import androidx.room.Entity
import androidx.room.Index

/**
 * Room entity for the subtitle table, with an index on video_id.
 */
@Entity(tableName = "subtitle", indices = [Index("video_id")])
class SubtitleEntity
