/*
 * Declares the freemium contract: callers can read the flag once or observe it as a Flowable
 * stream, and can set it along with deeplink state.
 */
package com.raltemex.lib.info

import io.reactivex.rxjava3.core.Flowable

/**
 * Abstraction for Freemium service.
 */
interface FreemiumService {

    fun init()
    fun freemium(): Flowable<Boolean>
    fun isFreemium(): Boolean
    fun setDeeplink(isDeeplink: Boolean)
    fun setFreemium(isFreemium: Boolean, isFirst: Boolean)
}
