/*
 * Registers a listener for the cast session lifecycle when the plugin is created, and sends each
 * callback it handles to logCastState. Each callback passes its own name as the state string. It
 * also passes its extra argument, if it has one, as an untyped value: an error code, the
 * wasSuspended flag or the session id. logCastState then writes a local log line and sends an
 * analytics event built by CastEventFactory, so every shown session change appears in both places.
 */
package com.raltemex.app.config

import android.app.Application
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.raltemex.app.feature.log.factory.CastEventFactory
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.log.AppLogger

/**
 * Logs cast session state changes
 */
class CastSessionLogger(
    private val sessionManager: SessionManager,
    private val analytics: EventLogger,
    private val castEventFactory: CastEventFactory
) : AppPlugin() {
    override fun onCreate(app: Application) {
        super.onCreate(app)

        // Passing CastSession::class.java means the listener gets callbacks only for sessions of
        // that type.
        sessionManager.addSessionManagerListener(
            object : SessionManagerListener<CastSession> {
                // The Int code from ended, resume-failed, start-failed and suspended callbacks
                // becomes the event value as it is.
                override fun onSessionEnded(castSession: CastSession, code: Int) {
                    logCastState("onSessionEnded", castSession, code)
                }

                // The starting and ending callbacks have no extra argument, so value stays at its
                // null default.
                override fun onSessionEnding(castSession: CastSession) {
                    logCastState("onSessionEnding", castSession)
                }

                override fun onSessionResumeFailed(castSession: CastSession, code: Int) {
                    logCastState("onSessionResumeFailed", castSession, code)
                }

                // The Boolean is boxed into the Any? value, so the factory gets true or false
                // rather than a code.
                override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
                    logCastState("onSessionResumed", castSession, wasSuspended)
                }

                override fun onSessionResuming(castSession: CastSession, sessionId: String) {
                    logCastState("onSessionResuming", castSession, sessionId)
                }

                override fun onSessionStartFailed(castSession: CastSession, code: Int) {
                    logCastState("onSessionStartFailed", castSession, code)
                }

                override fun onSessionStarted(castSession: CastSession, sessionId: String) {
                    logCastState("onSessionStarted", castSession, sessionId)
                }

                override fun onSessionStarting(castSession: CastSession) {
                    logCastState("onSessionStarting", castSession)
                }

                override fun onSessionSuspended(castSession: CastSession, code: Int) {
                    logCastState("onSessionSuspended", castSession, code)
                }
            },
            CastSession::class.java
        )
    }

    /**
     * A null session, or a session with no device, still logs and sends an event, with id and name
     * both null: a null session prints "id: null, name: null, state: onSessionEnded".
     */
    fun logCastState(eventName: String, castSession: CastSession?, value: Any? = null) {
        val id = castSession?.castDevice?.deviceId
        val name = castSession?.castDevice?.friendlyName
        LOG.info("id: $id, name: $name, state: $eventName")

        analytics.log(castEventFactory.buildCastEvent(id, name, eventName, value))
    }

    companion object {
        /**
         * All lines from this class share the tag "CastLogger".
         */
        private val LOG = AppLogger("CastLogger")
    }
}
