package com.raltemex.app.feature.kids.home

import androidx.annotation.IntRange

/**
 * Callback for actions happen on navigation
 */
interface NavigationCallback {

    /**
     * Changes visibility of provided navigation view
     */
    fun onVisibilityChanged(visible: Boolean)

    /**
     * Progress is limited to 0 to 100 by the annotation.
     */
    fun onProgressChanged(@IntRange(from = 0, to = 100) progressValue: Int)
}
