/*
 * Defines the Room database for download records over four entity tables. It exposes one DAO for
 * local downloads and one for remote downloads. A single instance is built lazily and cached for
 * the process. Callers must get it through getDatabase rather than building their own, or two Room
 * instances would point at the same file.
 */
package com.raltemex.lib.download.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.raltemex.lib.database.Converters
import com.raltemex.lib.download.room.downloadError.DownloadErrorRoomEntity
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoomEntity
import com.raltemex.lib.download.room.localVariant.LocalVariantRoomEntity
import com.raltemex.lib.download.room.migration.Migration_2_3
import com.raltemex.lib.download.room.remoteDownload.RemoteDownloadRoomEntity

/**
 * Opening a version 1 or 2 file runs the listed auto-migrations in order to reach version 3, with
 * 2→3 customised by Migration_2_3. Any schema change needs a version bump and a matching migration
 * entry.
 */
@Database(
        version = 3,
        autoMigrations = [
            AutoMigration(from = 1, to = 2),
            AutoMigration(from = 2, to = 3, spec = Migration_2_3::class)
        ],
        entities = [
            LocalVariantRoomEntity::class,
            DownloadErrorRoomEntity::class,
            LocalDownloadRoomEntity::class,
            RemoteDownloadRoomEntity::class
        ])
/**
 * Converters supplies the column conversions for field types SQLite cannot store directly.
 */
@TypeConverters(Converters::class)
abstract class DownloadsDatabase : RoomDatabase() {
    abstract fun localDownloadDao(): LocalDownloadDao
    abstract fun remoteDownloadDao(): RemoteDownloadDao

    companion object {
        private var db: DownloadsDatabase? = null
        private const val DATABASE_NAME = "downloads.sqlite"

        /**
         * The lock is on the companion, so concurrent first calls build only one database. Later
         * calls still pay for the lock. The context passed on the first call is the one kept, and
         * later contexts are ignored.
         */
        @Synchronized
        fun getDatabase(applicationContext: Context): DownloadsDatabase {
            if (db == null) {
                db = Room.databaseBuilder(
                        applicationContext,
                        DownloadsDatabase::class.java,
                        DATABASE_NAME)
                        .build()
            }
            // db was assigned above while the same lock was held, so it is non-null here.
            return db!!
        }
    }
}
