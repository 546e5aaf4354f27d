/*
 * Keeps an app session with a fixed creation time and client id. It also keeps a sub-session,
 * which can be swapped for a new one with a fresh random UUID. Each new sub-session id is pushed
 * into a serialized BehaviorProcessor, so a new subscriber first gets the current id and then each
 * later one.
 */
package com.raltemex.lib.info

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.UUID
import java.util.concurrent.TimeUnit

class AppSession(deviceCode: DeviceCode) {

    companion object {
        // A sub-session is replaced after 15 minutes of inactivity.
        private val MAX_DURATION_BETWEEN_ACTIVITY = TimeUnit.MINUTES.toNanos(15) // nanoseconds
    }

    class State(deviceCode: String) {
        val createdAt: Long = ShowmaxDate.getNow()
        val clientId = deviceCode
    }

    class SubSession {
        val subSessionId = UUID.randomUUID().toString()
        val subSessionStart: Long = ShowmaxDate.getNow()
    }

    val state = State(deviceCode.get())

    var subSession: SubSession = SubSession()
        /**
         * Reads happen under the same lock as resetSubsession, so callers see the latest
         * sub-session that was assigned.
         */
        @Synchronized get
        private set

    private val publisher: FlowableProcessor<String> = BehaviorProcessor.create<String>().toSerialized()

    init {
        publisher.onNext(subSession.subSessionId)
    }

    fun onNewSubsessionStarted(): Flowable<String> = publisher.distinctUntilChanged()

    @Synchronized
    fun resetSubsession() {
        subSession = SubSession()
        publisher.onNext(subSession.subSessionId)
    }

    private var lastActivity: Long = System.nanoTime()
    /**
     * Sets the last time of activity, to see if we have active user.
     */
    @Synchronized
    fun setLastActivityNow() {
        val currentNano = System.nanoTime()
        // nanoTime is monotonic, so wall-clock changes have no effect here. Calls 16 minutes apart
        // reset the sub-session, and calls 14 minutes apart do not.
        if (currentNano - lastActivity > MAX_DURATION_BETWEEN_ACTIVITY) {
            resetSubsession()
        }
        lastActivity = currentNano
    }
}
