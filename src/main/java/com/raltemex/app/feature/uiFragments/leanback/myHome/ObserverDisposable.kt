/*
 * Cleanup for a Compose disposable effect: it ends the subscription in the shared reference and
 * unregisters the lifecycle observer, so later resume events start nothing.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * Disposes the current subscription and removes the lifecycle observer.
 */
internal class ObserverDisposable(
    private val disposableHolder: Ref.ObjectRef<Disposable>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {

    override fun dispose() {
        disposableHolder.element?.dispose()
        // Clearing the reference keeps a later dispose from acting on an already disposed
        // subscription.
        disposableHolder.element = null
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
