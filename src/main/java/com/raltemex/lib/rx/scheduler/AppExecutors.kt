/*
 * Holds process-wide executors, each built on first access through a lazy delegate and then
 * returned by the same accessor. Single-thread executors run their tasks one at a time in
 * submission order. The pooled ones have equal core and maximum sizes with an unbounded deque, so
 * extra tasks queue instead of adding threads. NamedThreadFactory names every thread.
 */
package com.raltemex.lib.rx.scheduler

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Lazily created shared executors.
 *
 * The thread pools use fixed core and maximum sizes with unbounded queues, so e.g.
 * [AppExecutors.downloadChunks] runs at most 5 tasks in parallel and all other tasks wait
 * in the queue. Idle core threads time out.
 */
object AppExecutors {

    private val analyticsExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(NamedThreadFactory("analytics-thread"))
    }

    private val analyticsFilesEventsExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(NamedThreadFactory("analytics-files-thread"))
    }

    private val databaseExecutor: ThreadPoolExecutor by lazy {
        // Since core equals max and allowCoreThreadTimeOut is set, up to 5 threads exist while
        // busy, and each exits after 10 idle seconds, so an idle pool holds no threads.
        ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS, LinkedBlockingDeque(), NamedThreadFactory("db-thread"))
            .apply { allowCoreThreadTimeOut(true) }
    }

    private val downloadChunksExecutor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS, LinkedBlockingDeque(), NamedThreadFactory("download-chunks-thread"))
            .apply { allowCoreThreadTimeOut(true) }
    }

    private val differExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(NamedThreadFactory("asyncListDiffer-thread"))
    }

    /**
     * Executor with 4 threads of raised priority used for syncing.
     */
    private val syncExecutor: ThreadPoolExecutor by lazy {
        // Thread.NORM_PRIORITY is 5, so these threads run at priority 9, just under
        // Thread.MAX_PRIORITY of 10.
        ThreadPoolExecutor(4, 4, 5L, TimeUnit.SECONDS, LinkedBlockingDeque(), NamedThreadFactory("sync-thread", Thread.NORM_PRIORITY + 4))
            .apply { allowCoreThreadTimeOut(true) }
    }

    private val sharedBgExecutor: ThreadPoolExecutor by lazy {
        // Allows up to 20 concurrent tasks; the 21st waits in the queue.
        ThreadPoolExecutor(20, 20, 10L, TimeUnit.SECONDS, LinkedBlockingDeque(), NamedThreadFactory("shared-bg-thread"))
            .apply { allowCoreThreadTimeOut(true) }
    }

    private val userListsExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(NamedThreadFactory("userLists-thread"))
    }

    fun analytics(): ExecutorService = analyticsExecutor
    fun analyticsFilesEvents(): ExecutorService = analyticsFilesEventsExecutor
    fun database(): ExecutorService = databaseExecutor
    fun downloadChunks(): ExecutorService = downloadChunksExecutor
    fun asyncListDifferExecutor(): ExecutorService = differExecutor
    fun sync(): ExecutorService = syncExecutor
    fun sharedBg(): ExecutorService = sharedBgExecutor
    fun userLists(): ExecutorService = userListsExecutor

    class NamedThreadFactory(
        private val threadName: String,
        private val priority: Int? = null
    ) : ThreadFactory {

        /**
         * The counter starts at 1, so threads get names like sync-thread-1 and sync-thread-2, and
         * getAndIncrement keeps the names unique when threads are created concurrently.
         */
        private val threadNumber = AtomicInteger(1)

        override fun newThread(runnable: Runnable) =
            Thread(runnable, threadName + "-" + threadNumber.getAndIncrement()).apply {
                // A null priority leaves the thread at the priority it inherits from the thread
                // that creates it.
                this@NamedThreadFactory.priority?.let { priority = it }
            }

    }

}
