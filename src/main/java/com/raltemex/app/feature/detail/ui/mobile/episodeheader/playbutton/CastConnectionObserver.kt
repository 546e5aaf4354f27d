package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton

import androidx.annotation.MainThread
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

open class CastConnectionObserver(private val sessionManager: SessionManager) {

  /**
   * Subscribes for observing connection state
   */
  @MainThread
  fun observeState(): Observable<ConnectionState> = Observable.create { subscribe(it) }

  /**
   * Emits the current state and adds a listener for [emitter] to [sessionManager] listeners
   */
  private fun subscribe(emitter: ObservableEmitter<ConnectionState>) {
    // Each subscription gets its own listener, so several subscribers can observe at once and
    // dispose separately.
    val listener = CastSessionListener(emitter)

    // The current state goes out first, so a subscriber has a value before any session event
    // arrives.
    emitter.onNext(currentState())
    // Disposing the subscription removes this listener from the session manager.
    emitter.setCancellable { unsubscribe(listener) }
    sessionManager.addSessionManagerListener(listener, CastSession::class.java)
  }

  /**
   * Removes associated [listener] from [sessionManager]
   */
  private fun unsubscribe(listener: CastSessionListener) {
    sessionManager.removeSessionManagerListener(listener, CastSession::class.java)
  }

  /**
   * Returns the current connection state
   */
  @MainThread
  fun currentState(): ConnectionState {
    val session = sessionManager.currentSession
    // Connected is checked before connecting; a session that is neither, such as one ending,
    // counts as disconnected.
    return when {
      session == null -> ConnectionState.DISCONNECTED
      session.isConnected -> ConnectionState.CONNECTED
      session.isConnecting -> ConnectionState.CONNECTING
      else -> ConnectionState.DISCONNECTED
    }
  }

  /**
   * Connection state to the Cast device
   */
  enum class ConnectionState {
    /**
     * Connected to the Cast device
     */
    CONNECTED,

    /**
     * Currently connecting to the Cast device
     */
    CONNECTING,

    /**
     * Not connected to the Cast device
     */
    DISCONNECTED
  }
}
