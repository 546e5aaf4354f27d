/*
 * Stores analytics events in a persistent queue and drives their upload. log hands each event to
 * the analytics executor, which adds device state to it and stores it. start connects the queue
 * size and trigger flowables to an EventDispatcher; it may run only once, and a second call
 * throws. Dispatcher errors are logged and retried after five seconds.
 */
package com.raltemex.lib.analytics

import android.annotation.SuppressLint
import com.raltemex.lib.info.BatteryInfo
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.CpuInfo
import com.raltemex.lib.info.MemoryInfo
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppExecutors
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

open class EventLogger(
    val queue: EventQueue,
    val network: EventNetwork,
    val triggersProvider: TriggersProvider,
    val connectionTypeInfo: ConnectionTypeInfo,
    val batteryInfo: BatteryInfo,
    val cpuInfo: CpuInfo,
    val memoryInfo: MemoryInfo,
) {

    private var dispatchFlow : Flowable<Unit>? = null

    /**
     * Queues [event] on the analytics executor.
     */
    open fun log(event: Event) {
        AppExecutors.analytics().execute { enqueueEvent(event) }
    }

    /**
     * Any failure, including one from the device info calls, is caught and logged, so the executor
     * task never throws.
     */
    private fun enqueueEvent(event: Event) {
        try {
            queue.addEvent(event.addSharedParams())
            //for IMMEDIATE priority, flush queue immediately
            if (event.priority == EventPriority.IMMEDIATE) triggersProvider.flush()
        } catch (e: Throwable) {
            logger.errorWithThrowable("failed to add event to queue", e)
        }
    }

    /**
     * Start the queue. Attaches the queue to network and enables periodical tracking triggers (i.e. reports to
     * analytics platform).
     */
    @SuppressLint("CheckResult")
    open fun start() {

        if (dispatchFlow != null) throw IllegalStateException("queue was already started")

        // Must run before triggers is read on the next line, so the size-based trigger is in the
        // list the dispatcher receives.
        triggersProvider.observeQueueSize(queue.observeSize())
        val eventBuffer = EventDispatcher(triggersProvider.triggers, network, queue, connectionTypeInfo)
            .run()

        // Being non-null marks the logger as started. The subscription below is not stored.
        dispatchFlow = eventBuffer
        //if an error occurred, log it and retry after 5 seconds
        eventBuffer.retryWhen { throwableErrors: Flowable<Throwable> ->
            throwableErrors.doOnNext { logger.errorWithThrowable("eventBuffer error", it) }
                .delay(5L, TimeUnit.SECONDS)
        }
            .subscribe({}, { logger.errorWithThrowable("failed to retry the eventBuffer", it) })
    }

    /**
     * Merges the device readings, memory info and existing customParams, with later maps winning
     * on duplicate keys. It then replaces customParams with that map nested under
     * custom_data.android. For example, customParams {a=1} becomes
     * {custom_data={android={battery_percentage=..., a=1}}}.
     */
    private fun Event.addSharedParams(): Event {
        val android = mapOf(
            "battery_percentage" to batteryInfo.getBatteryPercentage(),
            "battery_is_charging" to batteryInfo.isCharging(),
            "battery_temperature" to batteryInfo.getBatteryTemperature(),
            "cpu_load" to cpuInfo.getLoad(),
            "original_timestamp" to System.currentTimeMillis(),
        ) + memoryInfo.getMemoryInfo() + customParams
        return this.copy(customParams = mapOf("custom_data" to mapOf("android" to android)))
    }

    companion object {
        private val logger = AppLogger("Analytics")
    }
}
