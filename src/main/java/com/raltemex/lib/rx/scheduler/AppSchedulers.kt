/*
 * Hands out RxJava schedulers for io, computation, the Android main thread and pools wrapped from
 * AppExecutors. Every accessor is open so a subclass can swap them, and instance() builds a new
 * object on each call.
 */
package com.raltemex.lib.rx.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

open class AppSchedulers {
    companion object {
        fun instance() = AppSchedulers()
    }

    open fun bg3(): Scheduler = Schedulers.io()

    open fun computation3(): Scheduler = Schedulers.computation()

    open fun <T: Any> computeOnIOEmitOnUI(): SingleTransformer<T, T> {
        return SingleTransformer { upstream ->
            val io = bg3()
            upstream.subscribeOn(io)
                .unsubscribeOn(io)
                .observeOn(ui3())
        }
    }

    open fun database(): Scheduler = Schedulers.from(AppExecutors.database())

    open fun sharedBg(): Scheduler = Schedulers.from(AppExecutors.sharedBg())

    open fun sync3(): Scheduler = Schedulers.from(AppExecutors.sync())

    open fun ui3(): Scheduler = AndroidSchedulers.mainThread()
}
