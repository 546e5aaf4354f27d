package com.raltemex.lib.rx.app

import android.app.Application
import androidx.annotation.AnyThread
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.Connectivity
import com.raltemex.lib.utils.PictureInPictureMode
import io.reactivex.rxjava3.core.Flowable

/**
 * App events provider combining app transitions, picture-in-picture state and connectivity.
 */
class RxAppEvents(
    val application: Application,
    val pictureInPicture: PictureInPictureMode,
    val connectionTypeInfo: ConnectionTypeInfo
) {

    /**
     * This default is created, and registers its lifecycle observer, even when the secondary
     * constructor supplies another instance.
     */
    private var transitions: RxTransitions = RxTransitions()

    /**
     * @param transitions replaces the default [RxTransitions] instance.
     */
    constructor(
        application: Application,
        pictureInPictureMode: PictureInPictureMode,
        transitions: RxTransitions,
        connectionTypeInfo: ConnectionTypeInfo
    ) : this(application, pictureInPictureMode, connectionTypeInfo) {
        // Runs after the primary constructor, so it replaces the default instance; appTransition*
        // methods and appBackgroundEvents then use only this one.
        this.transitions = transitions
    }

    /**
     * Emits whenever the app was moved to background.
     */
    fun appBackgroundEvents(): Flowable<AppTransitionState> = transitions
        .observeUiTransitions()
        .filter { it == AppTransitionState.BACKGROUND }

    /**
     * Returns current state of the app, the same info one gets observing [appTransitionEvents].
     */
    @AnyThread
    fun appTransitionCurrentState() = transitions.currentState

    /**
     * Emits a value every time a change from foreground to background (or the opposite way) happens.
     */
    fun appTransitionEvents(): Flowable<AppTransitionState> = transitions.observeUiTransitions()

    /**
     * Emits data whenever the connectivity state changes.
     */
    fun connectivityEvents(): Flowable<Connectivity> = connectionTypeInfo.connectionSubject

    /**
     * Emits when the app is in foreground and the device is not offline.
     */
    fun foregroundConnectivityEvents(): Flowable<AppTransitionState> =
        RxConnectivity.observeForegroundConnectivityEvents(this)

    /**
     * Returns true if the app is in foreground or picture-in-picture mode is enabled.
     */
    @AnyThread
    fun isForegroundOrPip() =
        appTransitionCurrentState() == AppTransitionState.FOREGROUND || pictureInPicture.isEnabled()

}
