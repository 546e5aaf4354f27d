package com.raltemex.host

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.android.exoplayer2.offline.DownloadService
import com.raltemex.app.ShowmaxApp
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.download.ComponentFactory
import com.raltemex.lib.download.room.DownloadsDatabase

/**
 * The app's Application as Robolectric hosts it (robolectric.properties names it). Android creates the manifest's
 * content providers (highest initOrder first) after attachBaseContext and before Application.onCreate; Robolectric
 * creates them only on first use, so this does that step first. Firebase's init provider starts Firebase that way.
 * Each test is a fresh process: the Room database that a companion object keeps is opened anew (tests share a class loader).
 */
open class HostApp : ShowmaxApp() {
    override fun onCreate() {
        ShowmaxDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { info -> (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info) }
        // Each app start is a new process on Android: the download engine's per-process graph and database, and
        // ExoPlayer's download service helpers, start again.
        ComponentFactory.impl = engineFactory.apply { javaClass.getDeclaredField("component").apply { isAccessible = true }.set(this, null) }
        DownloadsDatabase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
        (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        super.onCreate()
    }

    private companion object {
        /** The engine's own factory, as the process starts with it. */
        val engineFactory = ComponentFactory.impl
    }
}
