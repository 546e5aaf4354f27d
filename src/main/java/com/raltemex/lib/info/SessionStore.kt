package com.raltemex.lib.info

import com.raltemex.lib.database.usersession.room.usersession.UserSessionStore2
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Store for UserSession objects.
 *
 * This class should not be used directly, instead use something like [UserSessionStore].
 */
class SessionStore(
    private val roomUserSessionRepository: UserSessionStore2,
    private val schedulers: AppSchedulers
) {

    // no need for atomic ref, we are using synchronized methods anyway
    private var sessionInMemory: UserSession? = null

    /**
     * Serialized so concurrent onNext calls don't interleave. A PublishProcessor keeps no history,
     * so subscribers receive only sessions set after they subscribe.
     */
    private val subject: FlowableProcessor<UserSession> = PublishProcessor.create<UserSession>().toSerialized()

    @Synchronized
    fun getCurrentSession(): UserSession {
        var currentSession = sessionInMemory
        if (currentSession == null) {
            // Loaded lazily on first call. A freshly created fallback session is cached in memory
            // but not saved.
            currentSession = roomUserSessionRepository.loadUserSession() ?: UserSession.create()
            sessionInMemory = currentSession
        }
        return currentSession
    }

    /**
     * Replace currently stored session with a new one.
     * Note that this is not atomic, but it is thread safe.
     */
    @Synchronized
    fun replaceSession(userSession: UserSession) {
        val currentSession = sessionInMemory

        // Sessions that compare equal produce neither a save nor a change event.
        if (userSession == currentSession) {
            // skip replacing the same object
            return
        }

        sessionInMemory = userSession

        // The save runs while holding the lock, so it blocks other callers until it finishes, and
        // it completes before subscribers are notified.
        roomUserSessionRepository.saveUserSession(userSession)

        subject.onNext(userSession)
    }

    /**
     * Listen to session changes.
     * It won't publish the current session.
     */
    fun onChange(): Flowable<UserSession> {
        return subject
            .observeOn(schedulers.bg3()) // deliver changes on a background scheduler
            .hide()
            .onBackpressureBuffer()
    }
}
