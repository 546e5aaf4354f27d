/*
 * Covers its parent with a translucent theme-background scrim and centres the given text over it
 * in the theme's body style and on-background colour.
 */
package com.raltemex.lib.ui.compose.leanback.poster

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

/**
 * Displays the coming soon text and background overlay
 * @param comingSoon: The text to display
 */
@Composable
fun ComingSoonOverlay(comingSoon: String) {
    // Filling the parent lets the scrim cover the content beneath; alpha 0.8 leaves that content
    // faintly visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LeanbackDesign.colors.background.copy(alpha = 0.8f))
    ) {
        // Center text alignment keeps wrapped lines centred, and the 16 dp padding holds them off
        // the edges.
        BasicText(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.Center),
            text = comingSoon,
            style = LeanbackDesign.typography.body.copy(color = LeanbackDesign.colors.onBackground, textAlign = TextAlign.Center)
        )
    }
}
