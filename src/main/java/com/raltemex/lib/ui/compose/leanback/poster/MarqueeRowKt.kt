/*
 * Shows a horizontal row that scrolls forever as a marquee when its content is wider than the
 * available space, and otherwise lays the content out still with the caller's arrangement.
 * MarqueeRow first measures the padded content at its natural width, then picks either a static
 * Row or AnimatedRow. AnimatedRow draws the content twice with an ItemSpacing gap between the
 * copies and scrolls by one copy plus the gap, so each restart lands on a frame that looks the
 * same. A gradient fades the right edge into the theme background.
 */
package com.raltemex.lib.ui.compose.leanback.poster

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

/**
 * This is the gap between the two marquee copies, and it is also part of the scroll distance, so
 * the loop point moves with it.
 */
val ItemSpacing = 32.dp

@Composable
private fun AnimatedRow(
    width: Int,
    maxWidth: Float,
    content: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    val density = LocalDensity.current

    val spacingPx = with(density) { ItemSpacing.roundToPx() }
    // This is 17 ms per pixel of content width, so a 1000 px row takes 17000 ms per pass; the gap
    // adds scroll distance but no time.
    val duration = 17 * width
    val backgroundColor = LeanbackDesign.colors.background

    // Keyed on width, so the loop starts again from the beginning if width changes; the 1200
    // ms offset delays only the first pass of each run.
    LaunchedEffect(width, spacingPx) {
        // Resets to the start so that a run relaunched for a new width does not begin from an old
        // offset.
        scrollState.scrollTo(0)
        // Scrolling to width + spacing brings the second copy to where the first one began, so
        // Restart's jump back to 0 is invisible. The target can be reached because the scroll
        // range is 2 × width + spacing − viewport, and the viewport is narrower than width.
        scrollState.animateScrollTo(
            width + spacingPx,
            animationSpec =
                infiniteRepeatable(
                    animation =
                        tween(
                            durationMillis = duration,
                            easing = LinearEasing,
                        ),
                    repeatMode = RepeatMode.Restart,
                    initialStartOffset = StartOffset(offsetMillis = 1200),
                ),
        )
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .drawWithCache {
                    // Width in pixels of the fade-out gradient at the right edge
                    val spacePx = 60f
                    // This modifier comes before horizontalScroll, so its drawing is not moved by
                    // the scroll, and the fade stays on the last 60 px of the visible width.
                    val brush =
                        Brush.horizontalGradient(
                            0f to Color.Transparent,
                            1f to backgroundColor,
                            startX = maxWidth - spacePx,
                            endX = maxWidth,
                        )
                    onDrawWithContent {
                        drawContent()
                        // Drawn after drawContent so the fade covers the items rather than sitting
                        // beneath them.
                        drawRect(brush, Offset(maxWidth - spacePx, 0f), size = size.copy(width = spacePx))
                    }
                }.horizontalScroll(scrollState, enabled = false),
    ) {
        content()

        Spacer(modifier = Modifier.width(ItemSpacing))

        content()
    }
}

@Composable
fun MarqueeRow(
    horizontalArrangement: Arrangement.Horizontal,
    modifier: Modifier = Modifier,
    frameSpacing: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // The frameSpacing padding at both ends is part of the measured width, so it can tip content
    // into marquee mode.
    val rowContent: @Composable () -> Unit = {
        Spacer(modifier = Modifier.width(frameSpacing))
        content()
        Spacer(modifier = Modifier.width(frameSpacing))
    }

    // The first subcompose measures each child with unbounded constraints and sums their widths
    // without placing them. The second builds the real content. The layout always takes the full
    // max width and the chosen child's height.
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = { constraints: Constraints ->

            val contentWidth =
                subcompose(
                    "measuredRow",
                    content = rowContent,
                ).fold(initial = 0) { acc, measurable ->
                    acc + measurable.measure(Constraints()).width
                }

            // Scroll the content when it does not fit, otherwise lay it out statically
            val actualContent =
                subcompose(
                    "actualContent",
                    content = {
                        if (contentWidth > constraints.maxWidth) {
                            // Only content strictly wider than the space scrolls; an exact fit
                            // stays static.
                            AnimatedRow(
                                width = contentWidth,
                                maxWidth = constraints.maxWidth.toFloat(),
                                content = rowContent,
                            )
                        } else {
                            // fillMaxWidth gives horizontalArrangement the full width to
                            // distribute the spare space across.
                            Row(
                                horizontalArrangement = horizontalArrangement,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                rowContent()
                            }
                        }
                    },
                )

            val placeable = actualContent[0].measure(constraints)

            layout(
                width = constraints.maxWidth,
                height = placeable.height,
            ) { placeable.place(0, 0) }
        },
    )
}
