/*
 * Session manager that does nothing, built with null arguments. Listener registration and ending a
 * session are no-ops, and both current-session getters return null. CastLauncher therefore throws,
 * and CastService finds no session to end.
 */
package com.raltemex.app.feature.cast.lib

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * [SessionManager] for devices that do not support Google Cast.
 */
class StubCastSessionManager(
    ) : SessionManager(null,null) {
    override fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, sessionClass: Class<T>) {}

    override fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, sessionClass: Class<T>) {}

    override fun endCurrentSession(suspendSession: Boolean) {}

    override fun getCurrentCastSession(): CastSession? = null

    override fun getCurrentSession(): Session? = null

}
