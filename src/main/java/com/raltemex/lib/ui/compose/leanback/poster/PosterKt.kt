/*
 * Draws a leanback poster card in Compose. The outer box is sized by orientation and gets a
 * highlight border and background when the item is highlighted. Inside is a padded column holding
 * a clipped image area, an optional progress bar and, only while highlighted, the labels. Poster
 * drives the other functions. PosterImage loads the picture, while OptionalProgressBar and
 * TextSection each branch on the PosterItem subtype. Both call refreshingEventContent for event
 * items with the same arguments, so the progress, live flag and label come from matching refreshed
 * content.
 */
package com.raltemex.lib.ui.compose.leanback.poster

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.raltemex.lib.uileanbackcomposecomponents.R
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

/*
 * Common poster and its inner structure for leanback.
 */
val LandscapeWidth = 210.dp
val PortraitWidth = 106.dp
val PortraitHeight = 156.dp
val Spacing = 8.dp
val CornerRadiusLarge = 7.dp
val CornerRadiusSmall = 5.dp
val Padding = 4.dp
/**
 * The wrapper is the portrait image plus padding on both sides: 106 + 4 × 2 = 114dp. The padded
 * column therefore fits the 106dp portrait image exactly.
 */
val PortraitWrapWidth = PortraitWidth + (Padding * 2)

/**
 * A null item still draws the sized frame and image area, because every access to it is null-safe.
 * Labels and progress stay hidden, since they need a non-empty label or a matching subtype.
 */
@Composable
fun Poster(item: PosterItem?, isItemHighlighted: Boolean, style: PosterOrientation, wrapperModifier: Modifier = Modifier) {
    val cornerRadiusLarge = CornerRadiusLarge
    val cornerRadiusSmall = CornerRadiusSmall
    // Portrait fixes only the width and lets the height follow the content. Landscape fixes both,
    // the height coming from a dimension resource. Immersive fills the parent. The caller's
    // wrapperModifier is placed before these sizes.
    val wrapperSizeModifier = when (style) {
        PosterOrientation.PORTRAIT -> Modifier
            .width(PortraitWrapWidth)
            .wrapContentHeight()
        PosterOrientation.LANDSCAPE -> Modifier
            .width(LandscapeWidth)
            .height(dimensionResource(R.dimen.sub_ui_leanback_common_poster_small_item_decorator_height))
        PosterOrientation.PORTRAIT_IMMERSIVE -> Modifier.fillMaxSize()
    }

    // When highlighted, the 2dp border stays fully opaque down to 70% of its height and then fades
    // to 11% alpha at the bottom. Border and background share the 7dp corner radius.
    Box(contentAlignment = Alignment.TopStart,
        modifier = wrapperModifier.then(wrapperSizeModifier)
    ) {
        // Highlight border and background
        val backgroundMod = if (isItemHighlighted) Modifier.border(2.dp, Brush.verticalGradient(0.7f to LeanbackDesign.colors.highlightBorder, 1f to LeanbackDesign.colors.highlightBorder.copy(alpha = 0.11f)), shape = RoundedCornerShape(cornerRadiusLarge)).background(color = LeanbackDesign.colors.highlightBackground, shape = RoundedCornerShape(cornerRadiusLarge)) else Modifier

        // Padded content column
        Column(
            modifier = backgroundMod.padding(Padding),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Image
            val imageWrapMod = when (style) {
                PosterOrientation.PORTRAIT -> Modifier.width(PortraitWidth).height(PortraitHeight)
                PosterOrientation.LANDSCAPE -> {
                    // At 210dp wide, 16:9 gives an image height of about 118.1dp.
                    Modifier.width(LandscapeWidth).aspectRatio(16f / 9f)
                }
                PosterOrientation.PORTRAIT_IMMERSIVE  -> Modifier.fillMaxSize()
            }
            // Clipping before the background keeps both the poster colour and the image inside the
            // 5dp rounded corners. BoxWithConstraints supplies the receiver scope that PosterImage
            // requires.
            BoxWithConstraints(modifier = Modifier.then(imageWrapMod).clip(RoundedCornerShape(cornerRadiusSmall)).background(color = LeanbackDesign.colors.posterBackground)) {
                PosterImage(item)

                // Only ContinueWatchingAssetDetail carries comingSoon, so every other subtype
                // gives null and no overlay. The overlay is emitted after the image, so it draws
                // on top of it.
                val comingSoon = if (item is PosterItem.ContinueWatchingAssetDetail) { item.comingSoon } else { null }
                if (comingSoon != null) {
                    ComingSoonOverlay(comingSoon)
                }
            }

            // Progress indicator
            Spacer(Modifier.height(Spacing))
            // The 8dp spacer above stays even when no bar is drawn.
            OptionalProgressBar(item)

            // Text section
            if (isItemHighlighted) {
                // Portrait height wraps its content, so showing the labels makes a highlighted
                // portrait poster taller than an unhighlighted one.
                TextSection(item, style)
            }
        }
    }
}

/**
 * The request resizes by width and crops by height. A null item passes a null link and progress
 * colour to the builder, and a null override size is passed on unchanged as size.
 */
@Composable
fun BoxWithConstraintsScope.PosterImage(item: PosterItem?, overridenSizeInDp: DpSize? = null) {
    SizedGlideImage(ImageRequest.Builder()
        .link(item?.imageLink)
        .progressColor(item?.imageProgressColor)
        .resize(Dimension.WIDTH)
        .crop(Dimension.HEIGHT)
        .build(),
        null,
        size = overridenSizeInDp)
}

@Composable
fun TextSection(item: PosterItem?, style: PosterOrientation) {
    val primaryLabelText = item?.primaryLabel
    // Null and empty labels both skip the row. Channel items put a LiveTag before the primary
    // label.
    if (!primaryLabelText.isNullOrEmpty()) {
        MarqueeRow(horizontalArrangement = Arrangement.Start, frameSpacing = Spacing) {
            if (item is PosterItem.Channel) {
                LiveTag(modifier = Modifier.padding(end = Padding))
            }
            BasicText(
                primaryLabelText,
                style = LeanbackDesign.typography.primaryLabel,
            )
        }
    }

    val secondaryLabelText = item?.secondaryLabel
    if (!secondaryLabelText.isNullOrEmpty()) {
        Spacer(Modifier.height(2.dp))

        MarqueeRow(horizontalArrangement = Arrangement.Start, frameSpacing = Spacing) {
            if (item is PosterItem.Event) {
                // The icon follows myEventsState: LIVE_OR_HIGHLIGHT and FIXTURE each map to a
                // drawable, and any other state shows no icon.
                val eventContent = refreshingEventContent(item.inMyEvents, item.refreshableContentProvider)
                val packageIconId = when (eventContent.myEventsState) {
                    MyEventsState.LIVE_OR_HIGHLIGHT -> R.drawable.uicl_live_highlight
                    MyEventsState.FIXTURE -> R.drawable.uicl_my_events_icon
                    else -> null
                }
                if (packageIconId != null) {
                    val painter = painterResource(packageIconId)
                    Icon(
                        painter = painter,
                        tint = LeanbackDesign.colors.iconTint,
                        modifier = Modifier
                            .padding(end = Padding)
                            .size(12.dp),
                        contentDescription = null,
                    )
                }

                // This check is separate from the icon, so an event can show both an icon and the
                // live tag.
                if (eventContent.live) {
                    LiveTag(modifier = Modifier.padding(end = Padding))
                }

                BasicText(
                    eventContent.label,
                    style = LeanbackDesign.typography.secondaryLabel.copy(color = LeanbackDesign.colors.secondaryText),
                    modifier = Modifier.padding(end = 8.dp)
                )
            }

            // Portrait posters show the secondary label split at the bullet over two lines
            val showText = if (style == PosterOrientation.PORTRAIT) {
                // For "Drama • 45 min", portrait shows "Drama" here and "45 min" on the next row.
                // Without a bullet, substringBefore returns the whole label.
                secondaryLabelText.substringBefore("•").trim()
            } else {
                secondaryLabelText
            }

            BasicText(
                showText,
                style = LeanbackDesign.typography.secondaryLabel.copy(color = LeanbackDesign.colors.secondaryText),
            )
        }

        // With no bullet, substringAfter falls back to "", so this second portrait row renders
        // empty text.
        if (style == PosterOrientation.PORTRAIT) {
            Spacer(Modifier.height(1.dp))
            MarqueeRow(horizontalArrangement = Arrangement.Start, frameSpacing = Spacing) {
                BasicText(
                    secondaryLabelText.substringAfter("•", "").trim(),
                    style = LeanbackDesign.typography.secondaryLabel.copy(color = LeanbackDesign.colors.secondaryText),
                )
            }
        }
    }
    // This trailing gap is added only when the text section is shown.
    Spacer(Modifier.height(8.dp))
}

@Composable
fun OptionalProgressBar(item: PosterItem?) {
    val isPosterItemOfTypeContinueWatching = item is PosterItem.ContinueWatching
    val isPosterItemOfTypeContinueWatchingAssetDetail = item is PosterItem.ContinueWatchingAssetDetail
    val isPosterItemOfTypeContinueEvent = item is PosterItem.Event

    // Typing the fallback pair lets every branch destructure as a nullable Int progress and a
    // nullable Boolean live flag.
    val initialValue: Pair<Int?, Boolean?> = null to null
    val (progressPercentage, isLive) = when (item) {
        is PosterItem.ContinueWatching -> item.continueWatching?.progressPercentage to false
        is PosterItem.ContinueWatchingAssetDetail -> item.progress to false
        is PosterItem.Event -> {
            val refreshingEventContent = refreshingEventContent(item.inMyEvents, item.refreshableContentProvider)
            refreshingEventContent.progress to refreshingEventContent.live
        }
        else -> initialValue
    }

    // The bar needs one of the three subtypes and a progress above zero. Null or 0 hides both the
    // bar and its 6dp spacer.
    if ((isPosterItemOfTypeContinueWatching || isPosterItemOfTypeContinueWatchingAssetDetail || isPosterItemOfTypeContinueEvent) && progressPercentage != null && progressPercentage > 0) {
        // A null live flag counts as false. Only Event items can pass true, through their
        // refreshed content.
        progressBar(
            modifier = Modifier.padding(horizontal = Spacing).clip(RoundedCornerShape(2.dp)),
            progress = progressPercentage,
            live = isLive ?: false
        )
        Spacer(Modifier.height(6.dp))
    }
}

@Composable
private fun LiveTag(modifier: Modifier) {
    // The localized live string is the content description, so screen readers announce the tag.
    Image(painter = painterResource(R.drawable.uicl_live_indicator),
        contentDescription = stringResource(R.string.uicl_live),
        modifier = modifier)
}
