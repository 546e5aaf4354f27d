/*
 * Hands every route button this action provider creates out as a TintableMediaRouteButton, so menu
 * items using the provider get that button instead of the default MediaRouteButton.
 */
package com.raltemex.app.feature.cast.lib

import android.content.Context
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.TintableMediaRouteButton

/**
 * Makes MediaRouteActionProvider use the custom `TintableMediaRouteButton`.
 */
class CustomMediaRouteActionProvider(context: Context) : MediaRouteActionProvider(context) {
    override fun onCreateMediaRouteButton(): MediaRouteButton {
        return TintableMediaRouteButton(context)
    }
}
