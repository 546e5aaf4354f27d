/*
 * Click listener that runs the bandwidth view's cancel callback, if one is set.
 */
package com.raltemex.lib.singleplayer.ui

import android.view.View

class BandwidthCancelListener(private val view: BandwidthSettingsView) : (View) -> Unit {
  override fun invoke(it: View) {
    view.onCancelAction?.invoke(Unit)
  }
}
