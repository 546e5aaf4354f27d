/*
 * A shared no-argument predicate that always answers false.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

internal object FalseProvider : () -> Boolean {
    override operator fun invoke(): Boolean = false
}
