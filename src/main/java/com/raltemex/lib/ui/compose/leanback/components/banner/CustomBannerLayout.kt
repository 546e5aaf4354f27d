/*
 * Lays out a banner as an image followed by a text column, centered together as one group across
 * the available width. The banner height is converted to pixels and used by a custom measure
 * policy as the width of the image's slot. The image box is sized height times aspect ratio, so a
 * wider image overhangs its slot equally on both sides, and the column starts right after the
 * slot.
 */
package com.raltemex.lib.ui.compose.leanback.components.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.raltemex.lib.pojo.uifragments.BannerData
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

@Composable
fun CustomBannerLayout(
    data: BannerData,
    height: Dp,
    columnWidth: Dp,
    horizontalPadding: Dp,
    textContent: @Composable ColumnScope.() -> Unit,
) {
    val customImage = data.findOtherImage()
    val aspectRatio = customImage?.aspectRatio
    // Throws IllegalArgumentException when the banner has no such image or the image has no aspect
    // ratio, so the code below can use both without null checks.
    require(customImage != null && aspectRatio != null)
    // The height in pixels doubles as the horizontal slot reserved for the image, whatever the
    // image's real width is.
    val spacingPx = with(LocalDensity.current) { height.roundToPx() }

    Layout(
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ) = when {
                else -> {
                    // Children must be the image box and then the column, in that order, because
                    // placement reads them by index.
                    require(measurables.size == 2)
                    // Each child is measured against the parent's full constraints, so the
                    // explicit width and height modifiers decide their sizes.
                    val placeables = measurables.map { it.measure(constraints) }
                    layout(constraints.maxWidth, constraints.maxHeight) {
                        val ibPlaceable = placeables[0]
                        val columnPlaceable = placeables[1]
                        val totalContentWidth = spacingPx + columnPlaceable.width
                        // Fails when the image slot plus column do not fit strictly inside the
                        // available width, rather than letting the offset go negative.
                        require(totalContentWidth < constraints.maxWidth)
                        // Center the image slot and the column together; the image is centered on its slot
                        val box1Padding = (constraints.maxWidth - totalContentWidth) / 2
                        // Example: maxWidth 1000, slot 200, column 400 gives padding 200; an image
                        // 300 wide is placed at 200 - 50 = 150, and the column at 400.
                        ibPlaceable.placeRelative(x = box1Padding - (ibPlaceable.width - spacingPx) / 2, y = 0)
                        columnPlaceable.placeRelative(x = box1Padding + spacingPx, y = 0)
                    }
                }
            }
        },
        content = {
            BoxWithConstraints(
                modifier = Modifier
                    .width(height * aspectRatio)
                    .height(height),
            ) {
                // The image is loaded with crossfade off and no content description.
                SizedGlideImage(
                    imageRequest = ImageRequest.Builder()
                        .link(customImage.link)
                        .resize(Dimension.WIDTH)
                        .crop(Dimension.HEIGHT)
                        .build(),
                    null,
                    crossfade = false,
                )
            }

            Column(
                modifier = Modifier
                    .width(columnWidth)
                    .fillMaxHeight()
                    .padding(horizontal = horizontalPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The caller's text is vertically centered and left-aligned inside the padded
                // column.
                textContent()
            }
        },
    )
}
