/*
 * Enters immersive full-screen mode when hideSystemUi is called. A listener registered at
 * construction re-enters that mode 3000 ms after the system reports a visibility change that
 * passes its check, such as the user swiping the bars back in.
 */
package com.raltemex.lib.singleplayer.ui.fullscreen

import android.annotation.SuppressLint
import android.view.View

/** Hides the system UI and schedules hiding it again after system UI visibility changes. */
internal class SystemUiHider(private val rootView: View) {

    private var uiHidden = false
    @SuppressLint("InlinedApi")
    private val hideRunnable = Runnable { hideSystemUi() }

    init {
        this.rootView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_VISIBLE == 0 ||
                visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE == View.SYSTEM_UI_FLAG_LOW_PROFILE
            ) {
                // Each qualifying change posts another delayed run; runs posted earlier are not
                // removed.
                rootView.postDelayed(hideRunnable, DELAY_MILLIS.toLong())
            }
        }
    }

    @Suppress("MagicNumber")
    fun hideSystemUi() {
        uiHidden = true
        // Assigning replaces all earlier flags. The layout flags keep content laid out as if the
        // bars were gone, so it does not jump when they hide or reappear.
        rootView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or

                    View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    companion object {
        const val DELAY_MILLIS = 3000
    }
}
