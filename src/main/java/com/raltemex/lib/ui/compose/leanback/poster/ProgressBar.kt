package com.raltemex.lib.ui.compose.leanback.poster

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

/**
 * 2 dp is the bar's fixed thickness; only its width tracks progress.
 */
private val barHeight = 2.dp

@Composable
fun progressBar(modifier: Modifier = Modifier, progress: Int, live: Boolean = false) {
    // Live uses colorL in place of colorH for the bar.
    val color = if (live) {
        LeanbackDesign.colors.colorL
    } else {
        LeanbackDesign.colors.colorH
    }
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(barHeight)
    ) {
        // progress is a percentage of the full width
        drawRect(
            color = color,
            size = size.copy(width = size.width * (progress / 100f))
        )
    }
}
