/*
 * Builds NewHandlerScheduler instances from a thread name and priority, all sharing one
 * HandlerThreadFactory held in the companion.
 */
package com.raltemex.lib.rx.scheduler

import io.reactivex.rxjava3.core.Scheduler

open class LooperSchedulers {
    companion object {
        private val HANDLER_THREAD_FACTORY = HandlerThreadFactory()

        @JvmStatic
        fun newIOLooperScheduler(nameOfThread: String, priority: Int): Scheduler {
            return NewHandlerScheduler(nameOfThread, priority, HANDLER_THREAD_FACTORY)
        }
    }
}
