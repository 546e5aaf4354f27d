/*
 * Draws a horizontal row of round 8 dp dots spaced 8 dp apart and colours the one matching the
 * pager's current page.
 */
package com.raltemex.app.feature.downloads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One dot per page; the dot of the pager's current page takes [activeColor].
 */
@Composable
fun PagerIndicator(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color,
    inactiveColor: Color,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // pageCount is taken as given, not from pagerState. With zero nothing is drawn, and if
        // currentPage is at or past pageCount no dot is active. Reading currentPage here
        // recomposes the row whenever the page changes.
        repeat(pageCount) { page ->
            val color = if (page == pagerState.currentPage) activeColor else inactiveColor
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}
