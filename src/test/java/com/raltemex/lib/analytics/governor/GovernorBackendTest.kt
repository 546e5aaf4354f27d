/*
 * Runs GovernorService against the AppNetwork backend with one A/B test and one feature flag
 * registered, then checks what each of them reads afterwards. EventLogger is subclassed so that
 * log drops every event, which leaves the logging of AbTestAnalyticsTracker without effect.
 * GenericEventFactory is built from the session store and info provider of AppNetwork. After run
 * completes, Test102593 reads as enabled, while ReleasePlayerTest has no value and AbTestsProvider
 * reports it as off.
 */
package com.raltemex.lib.analytics.governor

import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.EventNetwork
import com.raltemex.lib.analytics.EventStore
import com.raltemex.lib.analytics.Flag
import com.raltemex.lib.analytics.QueueTriggers
import com.raltemex.lib.analytics.RoomEventsQueue
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.database.event.EventEntity
import com.raltemex.lib.info.AdIdsProvider
import com.raltemex.lib.info.AppSession
import com.raltemex.lib.info.BatteryInfo
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.CpuInfo
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.MemoryInfo
import com.raltemex.lib.repository.network.AppNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.PictureInPictureMode
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A/B test assignment from the backend (the stub server in tests) through GovernorService. */
@RunWith(RobolectricTestRunner::class)
class GovernorBackendTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Supplies the api, database, session store and info provider used below; tearDown closes it
     * after the test.
     */
    private val app = AppNetwork(context)

    @After
    fun tearDown() = app.close()

    @Test
    fun backendAssignmentsTurnFlagsOnButNotTestsInactiveOnThisDevice() {
        // Built over the device info of AppNetwork; the test expects it to stay without a value
        // after run.
        val releasePlayer = ReleasePlayerTest(app.infoProvider.deviceInfo)
        val hdEduBubble = Test102593()
        // ReleasePlayerTest.KEY is the only A/B test key and t102593 the only feature key
        // registered for this run.
        val abTests = AbTestMap(mapOf(ReleasePlayerTest.KEY to releasePlayer))
        val flags = FeatureFlagMap(mapOf("t102593" to hdEduBubble))
        val deviceCode = DeviceCode(context)
        // An anonymous subclass whose log does nothing, so the tracker's events are neither queued
        // nor sent.
        val logger = object : EventLogger(RoomEventsQueue(EventStore(app.database)), object : EventNetwork {
            override fun send(events: List<EventEntity>) = Flag(true)
        }, QueueTriggers(),
            ConnectionTypeInfo(context), BatteryInfo(context), CpuInfo(), MemoryInfo(context)) {
            override fun log(event: Event) = Unit
        }
        val tracker = AbTestAnalyticsTracker(logger, GenericEventFactory(
            DeviceConfiguration(context, UserLeanbackDetector(emptyList())), app.sessionStore, ConnectionTypeInfo(context),
            deviceCode, AppSession(deviceCode), app.infoProvider.environmentInfo, PictureInPictureMode(),
            object : AdIdsProvider { override var advertisingId: String? = "" }), abTests, flags)
        // Both objects are given the context and a Provider returning the tracker before
        // GovernorService runs.
        listOf(releasePlayer, hdEduBubble).forEach { it.context = context; it.governorLogger = javax.inject.Provider { tracker } }

        // blockingGet holds the test thread until the result of run arrives, so the checks below
        // read the state it left.
        GovernorService(app.api, deviceCode, AppSchedulers(), abTests, flags, tracker).run().blockingGet()

        assertTrue(FeatureFlagChecker(flags).isHdEduBubbleEnabled())
        // A null value means no variant was set for ReleasePlayerTest, and isReleasePlayerEnabled
        // is then false.
        assertNull(releasePlayer.getValue())
        assertFalse(AbTestsProvider(abTests).isReleasePlayerEnabled)
    }
}
