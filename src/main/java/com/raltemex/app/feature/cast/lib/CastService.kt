package com.raltemex.app.feature.cast.lib

import android.os.Handler
import android.os.Looper
import com.google.android.gms.cast.framework.SessionManager
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.CastConnectionObserver
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Keeps cast sessions from running while the user is signed out.
 */
class CastService(
    private val sessionManager: SessionManager,
    private val userSessionStore: UserSessionStore,
    private val castConnectionStateProvider: CastConnectionObserver,
    private val appSchedulers: AppSchedulers
) {

    companion object {
        private val LOG = AppLogger("CastService")
    }

    private val disposables = CompositeDisposable()

    /**
     * When the user is signed out, ends the current cast session and every session that
     * connects later. When the user is signed in, stops watching the connection state.
     */
    fun handleUserChanges() {
        // Signed out: end any live session now and, if not already watching, end every session
        // that connects later.
        if (userSessionStore.getCurrent().hasNoAccessToken()) {
            // Session manager calls are posted to the main thread because the Cast framework
            // expects to be called from it.
            Handler(Looper.getMainLooper()).post({ endSessionIfActive() }) // execute on ui thread
            // Keeps repeated calls while signed out from adding a second subscription.
            if (!isConnected()) {
                castConnectionStateProvider.observeState()
                        .subscribeOn(appSchedulers.ui3())
                        .observeOn(appSchedulers.ui3())
                        .doOnNext {
                            if (it == CastConnectionObserver.ConnectionState.CONNECTED) sessionManager.endCurrentSession(true)
                        }
                        .subscribe({ }, { LOG.errorWithThrowable("Cast service failed", it) })
                        .addTo(disposables)
            }
        } else {
            // Signed in: stop watching, but only if a subscription is held.
            if (isConnected()) {
                // execute on ui thread
                Handler(Looper.getMainLooper()).post { disposeSubscriptions() }
            }
        }
    }

    /**
     * Whether the connection state is being watched.
     */
    fun isConnected(): Boolean {
        // True while a subscription is held, not when a cast device is connected.
        return disposables.size() != 0
    }

    /**
     * Ends the current cast session if there is one.
     */
    private fun endSessionIfActive() {
        if (sessionManager.currentCastSession != null) {
            sessionManager.endCurrentSession(true)
        }
    }

    /**
     * Drops the connection state subscription.
     */
    private fun disposeSubscriptions() {
        disposables.clear()
    }
}
