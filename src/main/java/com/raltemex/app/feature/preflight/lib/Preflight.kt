/*
 * Sends an app verification request and turns its response into a log-level change and a
 * PreflightIntent that screens observe. sync skips the call while PreflightBlocker reports a
 * block; on success handleResponse updates LogConfig.minLevel and pushes the factory-built intent
 * into a shared subject. Subscribers to observerIntent receive the latest intent, and
 * clearIntentObserver replaces it with an empty one.
 */
package com.raltemex.app.feature.preflight.lib

import com.raltemex.app.feature.preflight.ui.mobile.PreflightIntentFactory
import com.raltemex.lib.log.LogConfig
import com.raltemex.lib.pojo.preflight.LogLevel
import com.raltemex.lib.pojo.preflight.Response
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Preflight service.
 */
@Singleton
class Preflight @Inject constructor(
    private val preflightBlocker: PreflightBlocker,
    private val preflightDataManager: PreflightDataManager,
    private val schedulers: AppSchedulers,
    private val preflightActivityFactory: PreflightIntentFactory
) {
    /**
     * As a BehaviorSubject it hands each new subscriber the last intent at once; it is serialized
     * because onNext is called from the sync scheduler and from clearIntentObserver callers.
     */
    private val subject: Subject<PreflightIntent> = BehaviorSubject.create<PreflightIntent>().toSerialized()

    /**
     * Runs preflight, ignoring the result and printing any error.
     */
    fun run() {
        sync().subscribe({}, { it.printStackTrace() })
    }

    /**
     * Verifies the app and handles the response, unless preflight is blocked.
     */
    fun sync(): Completable {
        // The block is checked when sync is called, not when the Completable is subscribed, so a
        // Completable built before block() still runs the verification.
        return if (preflightBlocker.isBlocked()) Completable.complete() else {
            preflightDataManager.verifyApp()
                .subscribeOn(schedulers.sync3())
                .doOnSuccess { handleResponse(it) }
                .ignoreElement()
        }
    }

    fun observerIntent(): Observable<PreflightIntent> = subject

    fun clearIntentObserver() {
        subject.onNext(PreflightIntent())
    }

    fun block() {
        preflightBlocker.block()
    }

    fun unblock() {
        preflightBlocker.unblock()
    }

    private fun handleResponse(response: Response) {
        response.logLevel?.let { logLevel ->
            LogConfig.minLevel = logLevel.convertLogLevel()
        }
        subject.onNext(preflightActivityFactory.create(response))
    }

    /**
     * Gives increasing numbers in the order DEBUG < INFO < WARN < ERROR, with FATAL sharing
     * ERROR's value.
     */
    private fun LogLevel.convertLogLevel(): Int =
        when (this) {
            LogLevel.INFO -> 20_000
            LogLevel.DEBUG -> 10_000
            LogLevel.WARN -> 30_000
            LogLevel.ERROR, LogLevel.FATAL -> 40_000
        }
}
