/*
 * A visibility predicate that is true while seeking or quality-capped, and always false in
 * picture-in-picture.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

internal class ControlsVisibleCondition(private val view: MobileControllerView) : () -> Boolean {

    override operator fun invoke(): Boolean {
        with(view) {
            return (seekingHelper.isSeeking() || isQualityCapped) && !isInPipMode
        }
    }
}
