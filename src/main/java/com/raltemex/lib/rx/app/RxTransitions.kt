/*
 * Tracks whether the process is in the foreground or background by mapping process lifecycle
 * events to AppTransitionState. The latest value is kept in an atomic reference, and each change
 * is pushed through a publish processor. Callers poll currentState or subscribe to
 * observeUiTransitions, which delivers only later changes.
 */
package com.raltemex.lib.rx.app

import androidx.annotation.AnyThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicReference

/**
 * Exposes the app foreground/background transitions.
 */
class RxTransitions {

    /**
     * Current app state, updated from the process lifecycle and readable from any thread.
     */
    private val currentStateRef = AtomicReference(AppTransitionState.BACKGROUND)

    /**
     * Signals state transitions to observers.
     */
    private val processor = PublishProcessor.create<AppTransitionState>().toSerialized()

    @get:AnyThread
    val currentState: AppTransitionState
        get() = currentStateRef.get()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            val state = when (event) {
                Lifecycle.Event.ON_CREATE -> AppTransitionState.BACKGROUND
                Lifecycle.Event.ON_START -> AppTransitionState.FOREGROUND
                Lifecycle.Event.ON_RESUME -> AppTransitionState.FOREGROUND
                Lifecycle.Event.ON_PAUSE -> AppTransitionState.BACKGROUND
                Lifecycle.Event.ON_STOP -> AppTransitionState.BACKGROUND
                Lifecycle.Event.ON_DESTROY -> AppTransitionState.BACKGROUND
                Lifecycle.Event.ON_ANY -> null
            }
            // Only real changes are emitted: ON_START and ON_RESUME both map to FOREGROUND, so the
            // second is dropped, and ON_ANY maps to null and is ignored.
            if (state == null || state == currentStateRef.get()) {
                return@LifecycleEventObserver
            }
            currentStateRef.set(state)
            processor.onNext(state)
        })
    }

    /**
     * New subscribers get no replay of the current value, so pair this with currentState.
     */
    @AnyThread
    fun observeUiTransitions(): Flowable<AppTransitionState> = processor

}
