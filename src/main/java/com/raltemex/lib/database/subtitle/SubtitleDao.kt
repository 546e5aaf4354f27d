/*
 * Marks an empty interface as the Room DAO for subtitles, with no queries.
 */
package com.raltemex.lib.database.subtitle

import androidx.room.Dao

@Dao
interface SubtitleDao
