/*
 * Runs GovernorService against TestBackend, whose answer each test sets, with two A/B tests and
 * one feature flag registered. It then checks what AbTestsProvider and FeatureFlagChecker read.
 * The EventLogger subclass collects every logged event into logged instead of queueing it, so the
 * output of AbTestAnalyticsTracker can be inspected. The tests cover a successful answer setting
 * variants, and a later answer without a test returning that test to its default. They also cover
 * a 500 answer that still emits on triggerFlowable and logs once. Every test waits for run with
 * blockingGet before asserting.
 */
package com.raltemex.lib.analytics.governor

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.EventNetwork
import com.raltemex.lib.analytics.Flag
import com.raltemex.lib.analytics.QueueTriggers
import com.raltemex.lib.analytics.RoomEventsQueue
import com.raltemex.lib.analytics.EventStore
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.database.event.EventEntity
import com.raltemex.lib.info.AdIdsProvider
import com.raltemex.lib.info.AppSession
import com.raltemex.lib.info.BatteryInfo
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.CpuInfo
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.EnvironmentInfoImpl
import com.raltemex.lib.info.MemoryInfo
import com.raltemex.lib.repository.network.TestBackend
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.PictureInPictureMode
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GovernorServiceTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)
    /**
     * Gathers every event the tracker logs, in order, for the assertions on logged.
     */
    private val logged = mutableListOf<Event>()

    private val newSection = NewSectionAbTest()
    private val downloadSheet = Test109611()
    private val hdcpMessage = Test85398()
    /**
     * The tracker and the service share these same maps, so the variants set by run are what the
     * providers built in each test read.
     */
    private val abTestMap = AbTestMap(mapOf(NewSectionAbTest.KEY to newSection, "t109611" to downloadSheet))
    private val featureFlagMap = FeatureFlagMap(mapOf("t85398" to hdcpMessage))

    private val deviceCode = DeviceCode(context)
    /**
     * Overrides log to record events here instead of passing them to the queue and network given
     * to the superclass.
     */
    private val eventLogger = object : EventLogger(
        RoomEventsQueue(EventStore(backend.database)), object : EventNetwork {
            override fun send(events: List<EventEntity>) = Flag(true)
        }, QueueTriggers(),
        ConnectionTypeInfo(context), BatteryInfo(context), CpuInfo(), MemoryInfo(context)
    ) {
        override fun log(event: Event) {
            logged += event
        }
    }
    private val eventFactory = GenericEventFactory(
        DeviceConfiguration(context, UserLeanbackDetector(emptyList())), backend.sessionStore,
        ConnectionTypeInfo(context), deviceCode, AppSession(deviceCode), EnvironmentInfoImpl("app", "1.0"),
        PictureInPictureMode(), object : AdIdsProvider {
            override var advertisingId: String? = ""
        }
    )
    /**
     * Shares the maps with the service, so both work over the same test and flag objects.
     */
    private val tracker = AbTestAnalyticsTracker(eventLogger, eventFactory, abTestMap, featureFlagMap)
    private val service = GovernorService(backend.api, deviceCode, AppSchedulers(), abTestMap, featureFlagMap, tracker)

    init {
        // Every test and flag object gets the context and a Provider returning the tracker before
        // any test runs.
        listOf(newSection, downloadSheet, hdcpMessage).forEach {
            it.context = context
            it.governorLogger = javax.inject.Provider { tracker }
        }
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun governorAnswerSetsTheVariantsTheProviderReads() {
        // Queues one 200 answer, holding a tests section and a features section, for the next
        // request.
        backend.answer(200, """{"tests":{"t114319":"c","t109611":"a"},"features":{"t85398":"e"}}""")

        service.run().blockingGet()

        val provider = AbTestsProvider(abTestMap)
        assertEquals(AbTestVariant.VARIANT_GRID, provider.getVariant<AbTestVariant>(NewSectionAbTest.KEY))
        assertTrue(provider.isFlag109611)
        assertTrue(FeatureFlagChecker(featureFlagMap).isHdcpMessageEnabled())
        // Each run makes exactly one request, to this path, with the device code as client_id in
        // its query.
        assertEquals("/v154.6/android/governor/ab", backend.requests.single().path)
        assertTrue(backend.requests.single().query!!.contains("client_id=${deviceCode.get()}"))
        // The tracker logs an Assignment event as the first event of the run.
        assertEquals("Assignment", logged.first().params["event"])
    }

    @Test
    fun testsMissingFromTheAnswerFallBackToTheirDefaults() {
        backend.answer(200, """{"tests":{"t109611":"a"},"features":{}}""")
        // A first run sets t109611, so the second run has something to reset.
        service.run().blockingGet()
        // The second answer has empty sections, so after it the t109611 flag must read off and
        // NewSectionAbTest must read DISABLED.
        backend.answer(200, """{"tests":{},"features":{}}""")

        service.run().blockingGet()

        val provider = AbTestsProvider(abTestMap)
        assertFalse(provider.isFlag109611)
        assertEquals(AbTestVariant.DISABLED, provider.getVariant<AbTestVariant>(NewSectionAbTest.KEY))
    }

    @Test
    fun failedGovernorCallStillCompletesAndTriggers() {
        backend.answer(500, """{"message":"down"}""")
        // Subscribed before run, so an emission made during run is captured.
        val trigger = service.triggerFlowable.test()

        service.run().blockingGet()

        // Exactly one emission, even though the call failed with 500.
        trigger.assertValueCount(1)
        // Exactly one Assignment event is logged, even with no assignments from the backend.
        assertEquals("Assignment", logged.single().params["event"])
    }
}
