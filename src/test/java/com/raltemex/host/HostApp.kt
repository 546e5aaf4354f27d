package com.raltemex.host

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.android.exoplayer2.offline.DownloadService
import com.raltemex.app.ShowmaxApp
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.download.ComponentFactory
import com.raltemex.lib.download.room.DownloadsDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycleApplication
import org.robolectric.shadows.ShadowEnvironment
import java.lang.reflect.Method

/**
 * The app's Application as Robolectric hosts it (robolectric.properties names it). Android creates the manifest's
 * content providers (highest initOrder first) after attachBaseContext and before Application.onCreate; Robolectric
 * creates them only on first use, so this does that step first. Firebase's init provider starts Firebase that way.
 * Each test is a fresh process: the Room database that a companion object keeps is opened anew (tests share a class loader),
 * and each test starts from the stub backend's own data.
 */
open class HostApp : ShowmaxApp(), TestLifecycleApplication {
    override fun onCreate() {
        // The shared storage is this test's: Robolectric makes it lazily in the current test's folder, so a thread of the
        // previous test that reached it after the reset would leave that test's folder (where its download cache still
        // holds exo_downloads) to this one.
        RuntimeEnvironment.getTempDirectory().let { dir ->
            ShadowEnvironment.setExternalStorageDirectory(dir.createIfNotExists("external-cache"))
            ShadowEnvironment.setExternalStoragePublicDirectory(dir.createIfNotExists("external-files"))
        }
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

    /** Before each test (the start command's run keeps what the backend holds, as a backend does). */
    override fun beforeTest(method: Method) {
        if (method.declaringClass != AppHost::class.java) StubSession.reset()
    }

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) = Unit

    private companion object {
        /** The engine's own factory, as the process starts with it. */
        val engineFactory = ComponentFactory.impl
    }
}
