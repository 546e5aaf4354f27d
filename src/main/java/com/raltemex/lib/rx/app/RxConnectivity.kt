package com.raltemex.lib.rx.app

import com.raltemex.lib.info.Connectivity
import io.reactivex.rxjava3.core.Flowable

/**
 * combineLatest emits nothing until both sources have emitted. appTransitionEvents does not
 * replay, so the first value waits for a lifecycle transition.
 */
object RxConnectivity {

    /**
     * Backs [RxAppEvents.foregroundConnectivityEvents]: emits the app state while the app is in
     * foreground and the device is not offline.
     */
    fun observeForegroundConnectivityEvents(appEvents: RxAppEvents): Flowable<AppTransitionState> =
        Flowable.combineLatest(appEvents.appTransitionEvents(), appEvents.connectivityEvents(), { a, b -> a to b })
            .distinctUntilChanged()
            .filter { (appState, connectivity) ->
                appState == AppTransitionState.FOREGROUND && connectivity != Connectivity.OFFLINE
            }
            .map { (appState, _) -> appState }

}
