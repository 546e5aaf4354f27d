/*
 * Turns Cast framework session callbacks into connection states pushed to one RxJava emitter.
 * CastConnectionObserver creates one instance per subscription: it first emits the current state,
 * then registers this listener with the session manager, and removes it when the subscription is
 * cancelled. Starting and resuming map to CONNECTING, started and resumed map to CONNECTED, and
 * every failure, ending, end or suspension maps to DISCONNECTED.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.CastConnectionObserver.ConnectionState.CONNECTED
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.CastConnectionObserver.ConnectionState.CONNECTING
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.CastConnectionObserver.ConnectionState.DISCONNECTED
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Listens on the Cast Framework events and wraps them into Observable stream
 */
class CastSessionListener(private val emitter: ObservableEmitter<CastConnectionObserver.ConnectionState>) :
    SessionManagerListener<CastSession> {
    override fun onSessionStarting(session: CastSession) {
        emitter.onNext(CONNECTING)
    }

    override fun onSessionStarted(
        session: CastSession,
        sessionId: String
    ) {
        emitter.onNext(CONNECTED)
    }

    override fun onSessionStartFailed(
        session: CastSession,
        error: Int
    ) {
        emitter.onNext(DISCONNECTED)
    }

    /**
     * Ending already reports DISCONNECTED before onSessionEnded does, so a subscriber can see
     * DISCONNECTED twice for one session end.
     */
    override fun onSessionEnding(session: CastSession) {
        emitter.onNext(DISCONNECTED)
    }

    override fun onSessionEnded(
        session: CastSession,
        error: Int
    ) {
        emitter.onNext(DISCONNECTED)
    }

    override fun onSessionResuming(
        session: CastSession,
        sessionId: String
    ) {
        emitter.onNext(CONNECTING)
    }

    override fun onSessionResumed(
        session: CastSession,
        wasSuspended: Boolean
    ) {
        emitter.onNext(CONNECTED)
    }

    override fun onSessionResumeFailed(
        session: CastSession,
        error: Int
    ) {
        emitter.onNext(DISCONNECTED)
    }

    override fun onSessionSuspended(
        session: CastSession,
        reason: Int
    ) {
        // A suspended session counts as disconnected, and a later onSessionResuming moves it back
        // to CONNECTING.
        emitter.onNext(DISCONNECTED)
    }
}
