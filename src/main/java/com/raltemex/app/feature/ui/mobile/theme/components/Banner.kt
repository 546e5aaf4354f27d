/*
 * Renders a promotional banner from BannerData, with responsiveLayout choosing between a tablet
 * and a mobile composition. Both layouts draw the asset from findPromoBannerBackground behind the
 * content, or a gradient when that lookup returns null. Both then place an optional promo image
 * from findOtherImage, which is shown only when its aspect ratio is known. Every path ends in
 * bannerTextContent, whose centered flag switches the alignment of the headline, subtext and
 * button. On tablet, a second branch on the available width picks a row layout below 720dp and
 * CustomBannerLayout at or above it.
 */
package com.raltemex.app.feature.ui.mobile.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.raltemex.app.feature.ui.mobile.Buttons
import com.raltemex.app.feature.ui.mobile.theme.MobileDesign
import com.raltemex.lib.pojo.uifragments.BannerData
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.ui.compose.leanback.components.banner.BannerGradientHolder
import com.raltemex.lib.ui.compose.leanback.components.banner.CustomBannerLayout
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

private val cornerRadius = 8.dp
private val horizontalPadding = 12.dp
private val verticalPadding = 4.dp
private val tabletVerticalPadding = 8.dp
private val contentPadding = 32.dp
private val itemSpacing = 16.dp
/**
 * Serves as the tablet banner's minimum height, the fixed height of its image section, and the
 * height passed to CustomBannerLayout.
 */
private val bannerHeight = 219.dp
/**
 * Used only as an argument to CustomBannerLayout, as is minHeight below.
 */
private val minWidth = 500.dp
private val minHeight = 70.dp

/**
 * Section: show promo banner
 */
@Composable
fun showBanner(data: BannerData, onButtonClick: () -> Unit) {
    // Both lambdas receive the same data and click callback, so the two layouts differ only in
    // arrangement.
    com.raltemex.app.feature.ui.mobile.theme.components.responsiveLayout(
        tabletContent = { tabletBanner(data, onButtonClick) },
        mobileContent = { mobileBanner(data, onButtonClick) },
    )
}

@Composable
private fun bannerTextContent(centered: Boolean, data: BannerData, onButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    // Each child is optional: a null headline, subtext or buttonText is simply omitted, and
    // spacedBy inserts itemSpacing only between the children that are present.
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start
    ) {
        // Title
        data.headline?.let {
            Text(
                text = it,
                textAlign = if (centered) TextAlign.Center else TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MobileDesign.typography.headlineStyle(),
            )
        }

        // Subtext
        data.subtext?.let {
            Text(
                text = it,
                textAlign = if (centered) TextAlign.Center else TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MobileDesign.typography.subtextStyle(),
            )
        }

        // Button
        data.buttonText?.let {
            // The extra top padding adds to the column's spacing, so the gap above the button is
            // 16dp + 16dp = 32dp rather than 16dp.
            Buttons.PrimaryButton(it, Modifier.padding(top = itemSpacing), onClick = onButtonClick)
        }
    }
}

/**
 * Section: show promo banner mobile
 */
@Composable
fun mobileBanner(
        data: BannerData,
        onButtonClick: () -> Unit,
) {
    // A null result selects the gradient fallback below, and a non-null result selects the image
    // layer inside the Box.
    val backgroundAsset = data.findPromoBannerBackground()

    // Padding comes before clip, so the margin stays outside the rounded shape and only the inner
    // area gets the 8dp corners.
    var modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))

    if (backgroundAsset == null) {
        // Appended after clip, so the gradient fills only the rounded area and not the padding.
        modifier = modifier.background(BannerGradientHolder.BannerGradient)
    }

    Box(modifier, contentAlignment = Alignment.TopStart) {
        // background image
        if (backgroundAsset != null) {
            // matchParentSize sizes the image to the Box without affecting the Box's own size, so
            // the Column's content sets the banner height.
            BoxWithConstraints(modifier = Modifier.matchParentSize()) {
                SizedGlideImage(
                    contentDescription = null,
                    imageRequest =
                        ImageRequest.Builder().link(backgroundAsset.link)
                                .resize(Dimension.WIDTH)
                                .crop(Dimension.HEIGHT)
                                .build(),
                )
            }
        }

        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Image
            data.findOtherImage()?.let { promoImage ->
                // we don't show the image unless we know the aspect ratio
                promoImage.aspectRatio?.let {
                    // The outer box is full width with a width-to-height ratio of 1.8, so 360dp of
                    // width gives 200dp of height. The inner box fills that height at the image's
                    // own ratio, so an image ratio of 1.0 gives a 200dp x 200dp image centered in
                    // the outer box.
                    Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.8f), contentAlignment = Alignment.Center) {
                        BoxWithConstraints(modifier = Modifier.fillMaxHeight().aspectRatio(it)) {
                            SizedGlideImage(
                                contentDescription = null, imageRequest =
                                ImageRequest.Builder().link(promoImage.link)
                                        .resize(Dimension.HEIGHT)
                                        .crop(Dimension.WIDTH)
                                        .build()
                            )
                        }
                    }
                }
            }

            // Text content
            bannerTextContent(centered = true,
                    data = data,
                    onButtonClick = onButtonClick,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = contentPadding)
            )
        }
    }
}

/**
 * Section: show promo banner
 */
@Composable
fun tabletBanner(
        data: BannerData,
        onButtonClick: () -> Unit,
) {
    val backgroundAsset = data.findPromoBannerBackground()

    // Same structure as the mobile modifier, but with 8dp vertical padding and heightIn, so the
    // banner can grow with its content but is never shorter than 219dp.
    var modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = tabletVerticalPadding)
            .fillMaxWidth()
            .heightIn(min = bannerHeight)
            .clip(RoundedCornerShape(cornerRadius))

    if (backgroundAsset == null) {
        modifier = modifier.background(BannerGradientHolder.BannerGradient)
    }

    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Looked up once here, and its aspect ratio decides which branch renders the content.
        val otherImage = data.findOtherImage();

        // background image
        if (backgroundAsset != null) {
            BoxWithConstraints(modifier = Modifier.matchParentSize()) {
                SizedGlideImage(
                    contentDescription = null,
                    imageRequest =
                        ImageRequest.Builder().link(backgroundAsset.link)
                                .resize(Dimension.WIDTH)
                                .crop(Dimension.HEIGHT)
                                .build(),
                )
            }
        }

        // Image
        if (otherImage?.aspectRatio != null) {
            // maxWidth inside this scope is the width left after the outer horizontal padding, and
            // it drives the layout choice below.
            BoxWithConstraints(modifier = Modifier.height(bannerHeight)) {

                // For example, 700dp of available width takes the row layout, while 800dp goes to
                // CustomBannerLayout.
                if (maxWidth < 720.dp) { // magic number alert
                    // The end padding mirrors the contentPadding start padding that the row puts
                    // before its image.
                    smallTabletBannerFullContent(data, onButtonClick, Modifier.padding(end = contentPadding))
                } else {
                    // Receives the banner height and size limits plus left-aligned text content;
                    // the placement of the image is left to CustomBannerLayout.
                    CustomBannerLayout(
                        data,
                        bannerHeight,
                        minWidth,
                        minHeight,

                        // text content
                        textContent = { bannerTextContent(false, data, onButtonClick) },
                    )
                }
            }
        } else {
            // Reached when there is no other image or it has no aspect ratio: the text is centered
            // in the Box with 32dp of padding on every side.
            bannerTextContent(
                centered = true,
                data = data,
                onButtonClick = onButtonClick,
                // center content when there's no promo image
                modifier = Modifier.align(Alignment.Center).padding(contentPadding),
            )
        }
    }
}

/**
 * Section: show small tablet layout for banner
 */
@Composable
private fun smallTabletBannerFullContent(
    data: BannerData,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This lookup repeats the call already made by tabletBanner and reads the image again rather
    // than receiving it as a parameter.
    val otherImage = data.findOtherImage()
    val imageAspectRatio = otherImage?.aspectRatio
    // Throws IllegalArgumentException when either value is null. The only caller, tabletBanner,
    // enters this path only after checking otherImage?.aspectRatio, and the check also smart-casts
    // both values to non-null for the code below.
    require(otherImage != null && imageAspectRatio != null)

    // The image sits first and the text after it, vertically centered against the image's fixed
    // 219dp height.
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Image
        BoxWithConstraints(
            modifier = Modifier
                    .padding(start = contentPadding)
                    .height(bannerHeight)
                    .aspectRatio(imageAspectRatio)
        ) {
            // The box is 219dp tall and its width follows the ratio, so a ratio of 1.5 gives about
            // 328.5dp. This is why the request resizes by height and crops the width.
            SizedGlideImage(
                contentDescription = null,
                imageRequest =
                        ImageRequest.Builder()
                                .link(otherImage.link)
                                .resize(Dimension.HEIGHT)
                                .crop(Dimension.WIDTH)
                                .build(),
            )
        }

        // Text content
        bannerTextContent(
            centered = false, data = data, onButtonClick = onButtonClick,
            modifier = Modifier.padding(contentPadding)
        )
    }
}
