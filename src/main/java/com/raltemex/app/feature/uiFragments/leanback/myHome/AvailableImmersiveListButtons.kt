/*
 * Flags saying which watch, trailer and remove buttons are available.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

data class AvailableImmersiveListButtons(
        val hasWatchButton: Boolean,
        val hasTrailerButton: Boolean,
        val hasRemoveButton: Boolean
)
