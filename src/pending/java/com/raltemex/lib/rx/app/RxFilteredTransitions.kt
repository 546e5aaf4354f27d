/*
 * Splits the UI transition stream from RxTransitions into separate foreground and background
 * streams, and each call starts again from observeUiTransitions().
 */
package com.raltemex.lib.rx.app

import rx.Observable

class RxFilteredTransitions(private val transitions: RxTransitions) {

    fun observeForegroundTransitions(): Observable<AppTransitionState.Foreground> {
        return transitions.observeUiTransitions()
                .filter { it is AppTransitionState.Foreground }
                .ofType(AppTransitionState.Foreground::class.java)
    }

    /**
     * Works like the foreground method but keeps only Background states, so every other state is
     * dropped.
     */
    fun observeBackgroundTransitions(): Observable<AppTransitionState.Background> {
        return transitions.observeUiTransitions()
                .filter { it is AppTransitionState.Background }
                .ofType(AppTransitionState.Background::class.java)
    }
}
