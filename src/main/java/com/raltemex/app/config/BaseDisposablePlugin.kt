/*
 * Collects Rx subscriptions for a plugin; start disposes everything added so far, while stop
 * leaves them running.
 */
package com.raltemex.app.config

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
abstract class BaseDisposablePlugin : Startable {

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun start() {
        // clear, unlike dispose, keeps the container usable for later addDisposable calls.
        disposables.clear()
    }

    override fun stop() {
        // no-op
    }
}
