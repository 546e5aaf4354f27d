package com.raltemex.lib.download.room

import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoom
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadsDatabaseMigrationTest {

    @Test
    fun version2DownloadsDatabaseMigratesToVersion3() {
        val context = RuntimeEnvironment.getApplication()
        // The app's start-up work keeps the engine's database open and may reopen it at any time, so the old version
        // is written to a folder of its own, which getDatabase reaches through the context that it is given.
        val folder = File(context.cacheDir, "migration").apply { mkdirs() }
        val oldDevice = object : ContextWrapper(context) {
            override fun getDatabasePath(name: String) = File(folder, name)
        }
        val file = oldDevice.getDatabasePath("downloads.sqlite")
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `local_download` (`local_download_id` TEXT NOT NULL, `remote_id` TEXT, `user_id` TEXT NOT NULL, `license_key_id` BLOB, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `local_state` TEXT, `scheduled_at` INTEGER, PRIMARY KEY(`local_download_id`))")
            db.execSQL("CREATE TABLE `local_variant` (`local_variant_id` TEXT NOT NULL, `parent_local_download_id` TEXT NOT NULL, `packaging_task_id` TEXT NOT NULL, `encoding_package` TEXT NOT NULL DEFAULT 'MIGRATED_VALUE', `asset_id` TEXT NOT NULL, `video_id` TEXT NOT NULL, `url` TEXT NOT NULL, `pssh` TEXT NOT NULL, `size` INTEGER NOT NULL, `restrictions_hdcp_level` TEXT, `restrictions_security_level` INTEGER, PRIMARY KEY(`local_variant_id`), FOREIGN KEY(`parent_local_download_id`) REFERENCES `local_download`(`local_download_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_local_variant_local_variant_id` ON `local_variant` (`local_variant_id`)")
            db.execSQL("CREATE INDEX `index_local_variant_parent_local_download_id` ON `local_variant` (`parent_local_download_id`)")
            db.execSQL("CREATE TABLE `download_error` (`download_error_id` TEXT NOT NULL, `parent_local_download_id` TEXT NOT NULL, `reason` TEXT, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `handled_at` INTEGER, PRIMARY KEY(`download_error_id`), FOREIGN KEY(`parent_local_download_id`) REFERENCES `local_download`(`local_download_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_download_error_download_error_id` ON `download_error` (`download_error_id`)")
            db.execSQL("CREATE INDEX `index_download_error_parent_local_download_id` ON `download_error` (`parent_local_download_id`)")
            db.execSQL("CREATE TABLE `remote_download` (`remote_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `device_id` TEXT, `state` TEXT, `progress` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `expires_at` INTEGER, `available_events` TEXT, `view_validity` INTEGER, PRIMARY KEY(`remote_id`))")
            db.execSQL("INSERT INTO `local_download` VALUES ('d1', 'r1', 'u1', NULL, 1, 2, 'active', 3)")
            db.execSQL("INSERT INTO `local_variant` VALUES ('v1', 'd1', 'p1', 'DL_1', 'a1', 'video1', 'https://cdn.example/a1.mpd', 'pssh', 10, NULL, NULL)")
            db.version = 2
        }

        // The engine keeps one database per process, which the start-up work may set at any time: under the lock of
        // getDatabase, this test's database is opened and the app's is put back.
        val dbField = DownloadsDatabase::class.java.getDeclaredField("db").apply { isAccessible = true }
        val database = synchronized(DownloadsDatabase) {
            val appDatabase = dbField.get(null)
            dbField.set(null, null)
            DownloadsDatabase.getDatabase(oldDevice).also { dbField.set(null, appDatabase) }
        }
        // Room refuses the main thread, as the app's stores do their work on background threads.
        val migrated = Executors.newSingleThreadExecutor().submit<LocalDownloadRoom?> {
            database.localDownloadDao().findById("d1")
        }.get()!!

        // The row survives, the new column gets its placeholder and the dropped column is gone.
        assertEquals("u1", migrated.download.userId)
        assertEquals("migrated_master_user_id", migrated.download.masterUserId)
        assertEquals("a1", migrated.variant.assetId)
        database.openHelper.readableDatabase.query("PRAGMA table_info(`local_download`)").use { cursor ->
            val columns = generateSequence { if (cursor.moveToNext()) cursor.getString(1) else null }.toList()
            assertFalse(columns.contains("scheduled_at"))
        }
    }
}
