/*
 * Click handler that runs the controller view's lineups callback when one is set and discards its
 * result.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.View

internal class MobileLineupsAction(private val controllerView: MobileControllerView) : (View) -> Unit {

    override fun invoke(it: View) = controllerView.lineupsAction?.invoke().let {}
}
