package com.raltemex.lib.info

import r.a.a.b.e_2

/**
 * Abstraction for Freemium service.
 */
interface FreemiumService {

    fun init()
    fun freemium(): e_2<Boolean>
    fun isFreemium(): Boolean
    fun setDeeplink(isDeeplink: Boolean)
    /**
     * isFirst is passed along with the new freemium state; callers give both values together.
     */
    fun setFreemium(isFreemium: Boolean, isFirst: Boolean)
}
