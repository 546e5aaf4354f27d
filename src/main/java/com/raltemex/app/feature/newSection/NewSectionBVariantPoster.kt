/*
 * Shows a poster block: a gray skeleton while the poster data is null, otherwise a wide image, an
 * optional row of play and trailer buttons, a scrolling row of tags split by thin dividers, and a
 * description cut to four lines. The public composable only chooses between the two private
 * layouts and passes the callbacks on unchanged. A null callback removes its button or its click
 * handling, and the spacing around the buttons shrinks to match.
 */
package com.raltemex.app.feature.newSection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltemex.app.R
import com.raltemex.app.feature.ui.mobile.Buttons
import com.raltemex.app.feature.ui.mobile.theme.MobileDesign
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

@Composable
fun NewSectionBVariantPoster(
    poster: NewSectionBVariantPosterData.UiData?,
    onPlayClick: (() -> Unit)?,
    onTrailerClick: (() -> Unit)?,
    onClick: (() -> Unit)?
) {
    if (poster == null) {
        LoadingPoster()
    } else {
        NewSectionBVariantPosterImpl(poster, onPlayClick, onTrailerClick, onClick)
    }
}

@Composable
@Suppress("LongMethod")
private fun NewSectionBVariantPosterImpl(
    poster: NewSectionBVariantPosterData.UiData,
    onPlayClick: (() -> Unit)?,
    onTrailerClick: (() -> Unit)?,
    onClick: (() -> Unit)?
) {
    Column {
        BoxWithConstraints(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .aspectRatio(poster.imageRatio ?: 1.78f)
                .clip(RoundedCornerShape(8.dp))
                .run {
                    if (onClick != null) {
                        clickable(onClick = onClick)
                    } else {
                        this
                    }
                }
        ) {
            // The request is resized by width and cropped by height, inside the box whose size the
            // aspect ratio already fixed. The placeholder color is passed as the progress color.
            SizedGlideImage(
                ImageRequest.Builder()
                    .link(poster.imageUrl)
                    .resize(Dimension.WIDTH)
                    .crop(Dimension.HEIGHT)
                    .progressColor(poster.imagePlaceholderColor)
                    .build(),
                null
            )
        }
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The outer 16dp gaps appear only when at least one button exists, so a poster with no
            // actions adds no empty scroll width here.
            if (onPlayClick != null || onTrailerClick != null) {
                Spacer(modifier = Modifier.width(16.dp))
            }
            if (onPlayClick != null) {
                Buttons.PrimaryButton(
                    text = poster.playActionLabel,
                    icon = R.drawable.ic_ds_play,
                    onClick = onPlayClick
                )
                // This gap follows only the play button. With both buttons the row is 16, play,
                // 16, trailer, 16. With play alone it is 16, play, 16, 16.
                Spacer(modifier = Modifier.width(16.dp))
            }
            if (onTrailerClick != null) {
                Buttons.IconTextButton(
                    icon = R.drawable.ic_ds_trailer,
                    text = stringResource(R.string.btn_watch_trailer_short),
                    onClick = onTrailerClick
                )
            }
            if (onPlayClick != null || onTrailerClick != null) {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
        // Without any button the vertical gap is dropped too, so the tags sit 24dp under the image
        // instead of 48dp.
        if (onPlayClick != null || onTrailerClick != null) {
            Spacer(Modifier.height(24.dp))
        }
        // IntrinsicSize.Max gives the row the height of its tallest tag. This gives the dividers'
        // fillMaxHeight a bounded height to fill inside the scrolling row.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 20dp end insets appear only when there are tags, and they line up with the
            // description's 20dp padding.
            if (poster.tags.isNotEmpty()) {
                Spacer(modifier = Modifier.width(20.dp))
            }
            poster.tags.forEachIndexed { index, tag ->
                Text(text = tag, style = MobileDesign.typography.body.copy(color = MobileDesign.colors.textSecondary))
                // A divider goes only between neighbors, so three tags get two dividers, each 1dp
                // wide with 16dp on either side.
                if (index < poster.tags.size - 1) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .background(MobileDesign.colors.placeholder)
                            .width(1.dp)
                            .fillMaxHeight()
                    )
                }
            }
            if (poster.tags.isNotEmpty()) {
                Spacer(modifier = Modifier.width(20.dp))
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = poster.description,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .run {
                    // The description uses the same onClick as the image, so tapping either one
                    // triggers the same action.
                    if (onClick != null) {
                        clickable(onClick = onClick)
                    } else {
                        this
                    }
                },
            style = MobileDesign.typography.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4
        )
    }
}

/**
 * Draws placeholder shapes laid out like the real poster: a 1.78 image block, a wide button and a
 * square one, three tag pills and four text lines. Unlike the real layout, the whole column takes
 * one 16dp horizontal padding.
 */
@Composable
@Suppress("MagicNumber")
private fun LoadingPoster() {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.78f)
                .background(MobileDesign.colors.placeholder, RoundedCornerShape(8.dp))
        )
        Spacer(Modifier.height(24.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Buttons.ButtonHeight
                    .width(160.dp)
                    .background(MobileDesign.colors.placeholder, RoundedCornerShape(100))
            )
            Spacer(Modifier.width(16.dp))
            // The second argument lets the square take its size from the height set by
            // Buttons.ButtonHeight, so it matches the button's height.
            Box(
                modifier = Buttons.ButtonHeight
                    .aspectRatio(1f, true)
                    .background(MobileDesign.colors.placeholder, RoundedCornerShape(100))
            )
        }
        Spacer(Modifier.height(24.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The middle pill is 66dp wide and the other two are 80dp. A 12dp spacer follows each
            // pill, the last one included.
            repeat(3) { index ->
                Box(
                    modifier = Modifier
                        .width(if (index == 1) 66.dp else 80.dp)
                        .height(24.dp)
                        .background(MobileDesign.colors.placeholder, RoundedCornerShape(100))
                )
                Spacer(Modifier.width(12.dp))
            }
        }
        Spacer(Modifier.height(20.dp))
        // The fourth line fills only 80% of the width, like a short last line of text.
        repeat(4) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(if (it == 3) 0.8f else 1f)
                    .height(12.dp)
                    .background(MobileDesign.colors.placeholder, RoundedCornerShape(100))
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
