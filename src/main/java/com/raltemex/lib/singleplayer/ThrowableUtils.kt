/*
 * Extension property that returns the simple name of a throwable's runtime class.
 */
package com.raltemex.lib.singleplayer

val Throwable.simpleName: String
    get() = this::class.java.simpleName
