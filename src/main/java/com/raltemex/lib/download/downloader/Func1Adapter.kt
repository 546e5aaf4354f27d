package com.raltemex.lib.download.downloader

import rx.functions.Func1

/** Adapter for function to Func1. */
private class Func1Adapter<T : Any, R : Any>(private val function: (T) -> R) : Func1<T, R> {
    /**
     * Forwards each RxJava call to the wrapped Kotlin function unchanged.
     */
    override fun call(t: T): R = function(t)
}
