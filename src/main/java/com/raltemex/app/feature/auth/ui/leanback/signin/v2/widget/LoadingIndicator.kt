/*
 * Shows an indeterminate Material linear progress bar, hosted through AndroidView, at the top-left
 * of a Box sized by the caller's modifier.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget

import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

@Composable
fun LoadingIndicator(modifier: Modifier) {
    // Read during composition and captured by the factory, which runs once per view; with no
    // update lambda, a later theme change does not recolor the bar.
    val defaultColor = LeanbackDesign.colors.accent.toArgb()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = { context ->
                LinearProgressIndicator(context).apply {
                    // Full width makes the bar span the Box, while height wraps to the indicator's
                    // own track.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    isIndeterminate = true
                    setIndicatorColor(defaultColor)
                }
            }
        )
    }
}
