/*
 * Renders a promo banner as a fixed-height rounded box: a background image when the data has one,
 * the gradient when it does not, and the text and button on top. Once the box knows its width,
 * Banner chooses between two layouts. A wide box whose data has another image with an aspect ratio
 * gets the custom layout. Any other box gets a centred column. Both layouts use Content, which
 * draws only the pieces present in the data. The hasFocus flag is passed down to pick the button
 * colour.
 */
package com.raltemex.lib.ui.compose.leanback.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.raltemex.lib.android.utils.DrawableIds
import com.raltemex.lib.pojo.uifragments.BannerData
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.ui.compose.leanback.components.button.Button
import com.raltemex.lib.ui.compose.leanback.components.button.ButtonIcon
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

/**
 * Displays promoted content in a banner.
 */
@Suppress("MagicNumber")
@Composable
fun Banner(data: BannerData, isDebug: Boolean = false, hasFocus: Boolean = false) {
  // One null check here decides both the gradient modifier and whether an image is drawn.
  val backgroundLink = data.findPromoBannerBackground()?.link

  // Padding comes before height and clip, so the 250 dp rounded box sits inside a 36 dp margin.
  // The gradient, applied after the clip, fills only that rounded box.
  BoxWithConstraints(
    modifier = Modifier
      .fillMaxWidth()
      .padding(36.dp)
      .height(BannerHeight)
      .clip(RoundedCornerShape(CornerRadius))
      .then(
        // Gradient is only drawn when there is no background image
        if (backgroundLink == null) {
          Modifier.background(BannerGradientHolder.BannerGradient)
        } else {
          Modifier
        }
      )
  ) {
    if (backgroundLink != null) {
      val request = ImageRequest.Builder()
        .link(backgroundLink)
        .resize(Dimension.WIDTH)
        .crop(Dimension.HEIGHT)
        .build()

      // The image is emitted first in the box, so the content composed after it is drawn over it.
      SizedGlideImage(request, null, crossfade = false)
    }

    // maxWidth is measured inside the padding. A 960 dp box whose other image has an aspect ratio
    // is wider than 780 dp and gets the custom layout. A 700 dp box, or any box whose aspect ratio
    // is null, gets the centred column.
    val showMaxLayout = maxWidth > ContentWidth && data.findOtherImage()?.aspectRatio != null
    if (showMaxLayout) {
      CustomBannerLayout(
        data, BannerHeight, ContentHeight, ContentBottomInset
      ) {
        // Here Content keeps its default start alignment, unlike the centred variant.
        Content(data, isDebug, hasFocus = hasFocus)
      }
    } else {
      ContentOnlyBanner(data, isDebug, hasFocus)
    }
  }
}

@Composable
fun BoxScope.ContentOnlyBanner(
  data: BannerData,
  isDebug: Boolean,
  hasFocus: Boolean = false,
) {
  // Width 780 dp is only requested. In a narrower box the incoming constraints limit the column to
  // the space available.
  Column(
    modifier = Modifier
      .align(Alignment.Center)
      .width(ContentWidth)
      .fillMaxHeight(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Content(data, isDebug, TextAlign.Center, hasFocus)
  }
}

/**
 * Displays banner's content (text and button).
 * Note that banner image is not displayed here.
 */
@Suppress("MagicNumber")
@Composable
private fun Content(
  data: BannerData,
  isDebug: Boolean,
  textAlign: TextAlign = TextAlign.Start,
  hasFocus: Boolean = false,
) {
  // Each spacer sits inside its let, so a missing headline or subtext leaves no gap.
  data.headline?.let {
    BasicText(
      it,
      style = LeanbackDesign.typography.headline.copy(textAlign = textAlign),
      overflow = TextOverflow.Ellipsis,
      maxLines = 2
    )

    Spacer(Modifier.height(8.dp))
  }

  data.subtext?.let {
    BasicText(
      it,
      style = LeanbackDesign.typography.body.copy(textAlign = textAlign),
      overflow = TextOverflow.Ellipsis,
      maxLines = 2
    )

    Spacer(Modifier.height(20.dp))
  }

  // With no buttonText there is no button. The icon is shown only when buttonShowIcon is exactly
  // true, so null counts as false.
  data.buttonText?.let {
    Button(
      text = it,
      // The banner view holds the focus, so its state picks the button colour.
      backgroundColor = if (hasFocus) LeanbackDesign.colors.buttonFocused else LeanbackDesign.colors.buttonBackground,
      icon = {
        if (data.buttonShowIcon == true) {
          ButtonIcon(DrawableIds.iconId)
        }
      }
    )
  }
}

private val ContentHeight: Dp = 530.dp
private val ContentBottomInset: Dp = 70.dp
/**
 * ContentWidth also serves as the width threshold for choosing the custom layout.
 */
private val ContentWidth: Dp = 780.dp
private val CornerRadius = 8.dp
private val BannerHeight = 250.dp
