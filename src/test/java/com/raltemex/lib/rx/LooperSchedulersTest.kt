/*
 * Checks the looper-backed IO scheduler: work runs on a thread with the given name, disposing a
 * worker lets its thread end, and disposing one worker leaves another worker of the same scheduler
 * able to run work. Latches and 5 s timeouts turn a stuck looper into a failed assertion rather
 * than a hang.
 */
package com.raltemex.lib.rx

import android.os.Process
import com.raltemex.lib.rx.scheduler.LooperSchedulers
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LooperSchedulersTest {

    @Test
    fun workRunsOnTheNamedLooperThread() {
        val scheduler = LooperSchedulers.newIOLooperScheduler("looper-test", Process.THREAD_PRIORITY_BACKGROUND)

        // fromCallable under subscribeOn captures the name of whichever thread runs the callable.
        val threadName = Single.fromCallable { Thread.currentThread().name }
            .subscribeOn(scheduler)
            .timeout(5, TimeUnit.SECONDS)
            .blockingGet()

        assertEquals("looper-test", threadName)
    }

    @Test
    fun disposingTheWorkerQuitsItsThread() {
        val worker = LooperSchedulers.newIOLooperScheduler("looper-quit", Process.THREAD_PRIORITY_BACKGROUND).createWorker()
        val ran = CountDownLatch(1)
        // Written on the looper thread and read after the latch, whose countDown and await make
        // the write visible here.
        var thread: Thread? = null
        worker.schedule {
            thread = Thread.currentThread()
            ran.countDown()
        }
        // The await result is not checked; if the task never ran, thread stays null and the !!
        // below fails.
        ran.await(5, TimeUnit.SECONDS)

        worker.dispose()
        // Waits up to 5 s for the looper thread to exit after dispose; isAlive false then proves
        // it ended.
        thread!!.join(5_000)

        assertFalse(thread!!.isAlive)
    }

    @Test
    fun disposingOneWorkerKeepsTheThreadOfAnotherWorkerWithTheSameName() {
        val scheduler = LooperSchedulers.newIOLooperScheduler("looper-shared", Process.THREAD_PRIORITY_BACKGROUND)
        val first = scheduler.createWorker()
        val second = scheduler.createWorker()

        // The first worker is disposed before anything is scheduled on the second, so the second
        // must still run work afterwards.
        first.dispose()
        val ran = CountDownLatch(1)
        second.schedule { ran.countDown() }

        assertTrue(ran.await(5, TimeUnit.SECONDS))
        second.dispose()
    }
}
