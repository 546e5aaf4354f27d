/*
 * Bundles an optional watch-button icon and label with the flags that show or hide the play and
 * trailer buttons.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

data class ImmersiveListButtonContent(
    val watchButtonIcon: Int?,
    val watchButtonLabel: String?,
    val showPlayButton: Boolean,
    val showTrailerButton: Boolean
)
