/*
 * Checks that EventLogger stores events through RoomEventsQueue and EventStore in the test
 * backend's database, and sends them through an EventNetwork written here. That network records
 * each batch in a blocking queue and answers with the current value of accepted. The first test
 * shows an IMMEDIATE event sending everything stored, with itself first, after which the store
 * empties. The second shows a refused batch staying stored after a flush. Each test calls start
 * before logging.
 */
package com.raltemex.lib.analytics

import android.content.Context
import com.raltemex.host.Screen
import org.robolectric.RuntimeEnvironment
import com.raltemex.lib.database.event.EventEntity
import com.raltemex.lib.info.BatteryInfo
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.CpuInfo
import com.raltemex.lib.info.MemoryInfo
import com.raltemex.lib.repository.network.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventLoggerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend(context)
    private val store = EventStore(backend.database)
    /**
     * Filled by send and read with a timed poll, so a test waits up to five seconds for a batch
     * instead of assuming when sending happens.
     */
    private val batches = LinkedBlockingQueue<List<EventEntity>>()
    /**
     * Read on every send call; refusedBatchStaysQueued sets it to false before start so that its
     * only batch is refused.
     */
    private var accepted = true
    /**
     * Kept in a field so the refused-batch test can call flush itself.
     */
    private val triggers = QueueTriggers()

    private val logger = EventLogger(
        RoomEventsQueue(store),
        object : EventNetwork {
            override fun send(events: List<EventEntity>): Flag {
                batches += events
                return Flag(accepted)
            }
        },
        triggers, ConnectionTypeInfo(context), BatteryInfo(context), CpuInfo(), MemoryInfo(context)
    )

    @After
    fun tearDown() = backend.close()

    private fun event(priority: EventPriority) =
        Event(params = mapOf("event" to "Test"), customParams = mapOf("k" to "v"), priority = priority)

    /**
     * Polls the store every 20 ms until it holds at least count rows; the first test uses it so
     * the NORMAL event is stored before the IMMEDIATE one sets off a send.
     */
    private fun awaitStored(count: Int) = Screen.waitFor({ Thread.sleep(20) }) { store.getAll().size >= count }

    @Test
    fun immediateEventSendsTheStoredBatchAndEmptiesTheQueue() {
        logger.start()
        val normal = event(EventPriority.NORMAL)
        logger.log(normal)
        awaitStored(1)
        val urgent = event(EventPriority.IMMEDIATE)
        logger.log(urgent)

        val batch = batches.poll(5, TimeUnit.SECONDS)!!

        assertEquals(setOf(normal.id, urgent.id), batch.map { it.id }.toSet())
        // The IMMEDIATE event leads the batch although it was logged second.
        assertEquals(urgent.id, batch.first().id)
        // The entity's value text carries the custom params under a quoted custom_data key.
        assertTrue(batch.first().value.contains("\"custom_data\""))
        // Rows are deleted only after the accepted send, so the test waits for the store to empty
        // before asserting it.
        Screen.waitFor({ Thread.sleep(20) }) { store.getAll().isEmpty() }
        assertTrue(store.getAll().isEmpty())
    }

    @Test
    fun refusedBatchStaysQueued() {
        accepted = false
        logger.start()
        logger.log(event(EventPriority.IMMEDIATE))

        // The non-null assertion fails the test if no send was attempted within five seconds, so
        // the refusal has happened before the store is checked.
        batches.poll(5, TimeUnit.SECONDS)!!
        // An explicit flush after the refusal still leaves exactly one stored row.
        triggers.flush()

        assertEquals(1, store.getAll().size)
    }
}
