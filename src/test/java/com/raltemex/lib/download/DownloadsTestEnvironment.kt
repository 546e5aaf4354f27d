/*
 * Builds a DownloadsToolkit for a test's application context after resetting process-wide state
 * left by earlier graphs: the app's download cache, both database singletons, WorkManager and
 * ComponentFactory.impl. Each call first clears logged, the list into which the EventQueue here
 * puts every event that EventLogger adds. The event network refuses every batch, and the triggers
 * provider has no triggers. The user session is set to a fixed signed-in user, every error maps to
 * one ErrorData, and the variants call always fails. The same EventLogger, session store and info
 * provider go both to the Dagger component and to DownloadsToolkit.create.
 */
package com.raltemex.lib.download

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.EventNetwork
import com.raltemex.lib.analytics.EventQueue
import com.raltemex.lib.analytics.Flag
import com.raltemex.lib.analytics.TriggersProvider
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.event.EventEntity
import com.raltemex.lib.database.usersession.room.usersession.UserSessionStore2
import com.raltemex.lib.download.room.DownloadsDatabase
import com.raltemex.lib.download.sam.DownloadNetwork
import com.raltemex.lib.error.ErrorData
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.AdIdsProvider
import com.raltemex.lib.info.BatteryInfo
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.CpuInfo
import com.raltemex.lib.info.DefaultInfoProvider
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.DeviceInfoImpl
import com.raltemex.lib.info.EnvironmentInfoImpl
import com.raltemex.lib.info.MemoryInfo
import com.raltemex.lib.info.SessionStore
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient

/**
 * The download engine built as the app's DownloadsModule builds it, over the app's own collaborators;
 * only the analytics queue (which records what is logged) and the variants endpoint are test
 * doubles. Each test gets a new application, so each gets a new graph and new databases.
 */
internal object DownloadsTestEnvironment {

    /**
     * A copy-on-write list, so tests can iterate it while events may still be added, without a
     * ConcurrentModificationException.
     */
    val logged = CopyOnWriteArrayList<Event>()

    fun toolkit(context: Context): DownloadsToolkit {
        // Events from an earlier test's toolkit are dropped, since this object lives for the whole
        // process.
        logged.clear()
        // The app's own engine (started by the test host) holds the download cache folder; this graph takes it over.
        (context.applicationContext as? com.raltemex.app.ShowmaxApp)?.downloadsToolkit?.simpleCache?.release()
        // The engine and the app keep their databases and WorkManager per process; start them
        // again over this test's application.
        listOf(DownloadsDatabase::class.java to "db", ShowmaxDatabase::class.java to "INSTANCE").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Drops any WorkManager instance already set, so initialize does not fail as a second
        // initialization.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())

        val queue = object : EventQueue {
            // Never emits, so nothing watching the queue size ever reacts.
            override fun observeSize(): Flowable<Int> = Flowable.never()
            override fun addEvent(event: Event) {
                logged += event
            }
            // The queue always reads as empty, so there is never anything to send or delete.
            override val events: List<EventEntity> get() = emptyList()
            override fun deleteEvents(events: List<EventEntity>) = Unit
        }
        val network = object : EventNetwork {
            // Refuses every batch.
            override fun send(events: List<EventEntity>) = Flag(false)
        }
        val triggers = object : TriggersProvider {
            override val triggers: Collection<Flowable<out Any>> = emptyList()
            override fun observeQueueSize(observable: Flowable<Int>) = Unit
            override fun flush() = Unit
        }
        val eventLogger = EventLogger(queue, network, triggers, ConnectionTypeInfo(context), BatteryInfo(context), CpuInfo(), MemoryInfo(context))
        // Writes through UserSessionStore2 over the app database reopened for this context.
        val userSessionStore = UserSessionStore(SessionStore(UserSessionStore2(ShowmaxDatabase.getDatabase(context)), AppSchedulers.instance()))
        // Sets a fixed current user: user-1 as both user and master, with a token and full
        // subscription status.
        userSessionStore.setCurrent(UserSession(accessToken = "token", userId = "user-1", masterId = "user-1", subscriptionStatus = "full", ratingLimit = null))
        val userLeanbackDetector = UserLeanbackDetector(emptyList())
        val infoProvider = DefaultInfoProvider(
            context,
            GenericLeanbackDetector(emptyList()),
            userLeanbackDetector,
            EnvironmentInfoImpl("app", "1.0"),
            DeviceInfoImpl(DeviceCode(context))
        )
        val errorMapper = object : ErrorMapper {
            override fun canHandle(throwable: Throwable) = true
            // Every throwable maps to the same error code, with its toString as the message.
            override fun getFor(throwable: Throwable, detail: Any?) = ErrorData("AND0000", throwable.toString())
        }
        val adIdsProvider = object : AdIdsProvider {
            override var advertisingId: String? = ""
        }
        val downloadNetwork = object : DownloadNetwork {
            // Every variants request fails, so tests must supply variants themselves, as
            // DownloadsToolkitTest does with DownloadVariant.
            override fun getVariants(remoteId: String, encodingPackage: String, videoId: String?) =
                Single.error<com.raltemex.lib.pojo.download.DownloadNetwork>(UnsupportedOperationException())
        }
        // One client shared by the Dagger graph and DownloadsToolkit.create.
        val okHttpClient = OkHttpClient()
        // The default factory keeps the first graph for the whole process; this one is the same
        // wiring over this test's application.
        ComponentFactory.impl = object : ComponentFactory {
            // Built on the first create call and returned on every later one, so all callers of
            // this factory share one graph.
            private val component by lazy {
                DaggerDownloadsComponent.builder()
                    .clientModule(ClientModule(context, AppLogger(DownloadsToolkit.DOWNLOADS_TAG), eventLogger, userSessionStore, infoProvider, errorMapper, adIdsProvider, userLeanbackDetector))
                    .networkModule(NetworkModule(okHttpClient, downloadNetwork))
                    .acquisitionModule(AcquisitionModule())
                    .build()
            }

            override fun create(context: Context): DownloadsComponent = component
        }
        // Created last, after every reset and replacement above has been made.
        return DownloadsToolkit.create(
            context, okHttpClient, eventLogger, userSessionStore, downloadNetwork, infoProvider, errorMapper, adIdsProvider, userLeanbackDetector
        )
    }
}
