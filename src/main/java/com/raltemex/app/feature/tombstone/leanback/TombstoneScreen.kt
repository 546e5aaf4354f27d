/*
 * Renders a full-screen leanback tombstone page from a list of TombstoneData. TombstoneScreen
 * shows a loading indicator while the list is null; otherwise it stacks a background banner image
 * under the content of the first entry, which TombstoneSupportedCountry draws. That composable
 * lays out, in one centered column, a logo, a title, a headline, a download panel, a row pairing a
 * QrCode image with subtext, and an optional sign-out button. The title comes from the entry
 * itself, while most other text and both images come from its bannerData, with empty text, a
 * string resource or nothing used when a value is null. No state is held here: clicks are only
 * forwarded through the two callbacks.
 */
package com.raltemex.app.feature.tombstone.leanback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.raltemex.app.R
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget.LoadingIndicator
import com.raltemex.lib.pojo.uifragments.TombstoneData
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.ui.compose.leanback.components.button.Button
import com.raltemex.lib.ui.compose.leanback.components.button.ButtonSizes
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

/**
 * Fill for the whole screen, including the loading state, since it is applied to the outer box.
 */
private val BackgroundColor = Color(0xFF041124)
/**
 * Download button fill while it is not focused.
 */
private val DownloadButtonColor = Color(0xFFEB004F)
/**
 * Passed to the download button as focusedBackgroundColor, so focus switches the fill between this
 * and DownloadButtonColor.
 */
private val DownloadButtonContentColor = Color(0xFFED5A50)
/**
 * Fill for the sign-out button, which passes no focusedBackgroundColor.
 */
private val SignOutButtonColor = Color(0xFF464C53)

/**
 * The required modifiers force the image to exactly height by width regardless of the parent's
 * constraints, and the clip rounds its corners. When several images match, firstOrNull picks the
 * earliest in list order. The request resizes along height and crops along width, the reverse of
 * the background banner.
 */
@Composable
private fun QrCode(data: TombstoneData, height: Dp, width: Dp) {
    // Draws nothing when bannerData or its images are null, or when no type contains "other".
    // The match is on a substring,
    // so any type containing "other" qualifies.
    data.bannerData?.let { bannerData ->
        val url = bannerData.images?.firstOrNull { it.type?.contains("other") == true }
        url?.let {
            BoxWithConstraints(
                modifier = Modifier
                    .requiredHeight(height)
                    .requiredWidth(width)
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.space_10dp)))
            ) {
                // The url value holds the matched image entry, and its link feeds the request.
                SizedGlideImage(
                    imageRequest = ImageRequest.Builder()
                        .link(it.link)
                        .resize(Dimension.HEIGHT)
                        .crop(Dimension.WIDTH)
                        .build(),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * A null list means the data is still loading, and a non-null list means the first entry is drawn.
 * onDownloadClick receives the banner link, and hideSignOut only controls whether the sign-out
 * button appears.
 */
@Composable
fun TombstoneScreen(
    tombstones: List<TombstoneData>?,
    hideSignOut: Boolean,
    onDownloadClick: (link: String) -> Unit,
    onSignOutClick: () -> Unit
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor)
    ) {
        // Only null counts as loading. An empty list takes the else branch.
        if (tombstones == null) {
            // The indicator is pinned to the bottom center with 40dp of bottom padding, over the
            // plain background.
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp)
            )
        } else {
            // This box stacks its children in declaration order, so the banner image is drawn
            // first and the content is laid over it.
            BoxWithConstraints {
                // Only the first tombstone is ever shown, and the list must not be empty: indexing
                // an empty list throws. Any further entries are ignored. A null images list, or one
                // with no type containing "promo-banner-background", leads to no image.
                tombstones[0].bannerData?.let { bannerData ->
                    val url = bannerData.images?.firstOrNull { it.type?.contains("promo-banner-background") == true }
                    url?.let {
                        // Resized along width and cropped along height, the reverse of QrCode.
                        SizedGlideImage(
                            imageRequest = ImageRequest.Builder()
                                .link(it.link)
                                .resize(Dimension.WIDTH)
                                .crop(Dimension.HEIGHT)
                                .build(),
                            contentDescription = null
                        )
                    }
                }
                // Composed after the image so it sits on top. The same first entry feeds both.
                TombstoneSupportedCountry(tombstones[0], hideSignOut, onDownloadClick, onSignOutClick)
            }
        }
    }
}

/**
 * All text, the QR image and both buttons depend on this one entry. Null fields fall back so each
 * slot stays in place; the QR image and the sign-out button are the only parts that can drop out.
 */
@Composable
fun TombstoneSupportedCountry(
    data: TombstoneData,
    hideSignOut: Boolean,
    onDownloadClick: (link: String) -> Unit,
    onSignOutClick: () -> Unit
) {
    // Children are centered both ways. Spacing between blocks comes from each block's own bottom
    // padding, plus the logo's top padding.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_showmax_logo_new),
            contentDescription = null,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.space_20dp), bottom = dimensionResource(id = R.dimen.space_20dp))
        )
        // A null title becomes empty text, which still keeps its bottom padding.
        Text(
            text = data.title ?: "",
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.space_12dp)),
            textAlign = TextAlign.Center,
            style = LeanbackDesign.typography.title
        )
        Text(
            text = data.bannerData?.headline ?: "",
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.space_32dp)),
            textAlign = TextAlign.Center,
            style = LeanbackDesign.typography.body
        )
        // Download panel on a rounded surface-colored card. Clip comes before background, so the
        // fill takes the rounded shape.
        Column(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.space_40dp))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.space_10dp)))
                .background(LeanbackDesign.colors.surface),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The banner's buttonText is used when present. The string resource is shown only when
            // bannerData or buttonText is null.
            Text(
                text = data.bannerData?.buttonText ?: stringResource(id = R.string.tombstone_download_text),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.space_24dp),
                        top = dimensionResource(id = R.dimen.space_24dp),
                        end = dimensionResource(id = R.dimen.space_24dp),
                        bottom = dimensionResource(id = R.dimen.space_20dp)
                    ),
                color = LeanbackDesign.colors.onSurface,
                textAlign = TextAlign.Center,
                style = LeanbackDesign.typography.subtitle
            )
            // The click forwards bannerData.link. If bannerData or link is null, the button still
            // shows but the click does nothing and onDownloadClick is never called.
            Button(
                text = stringResource(id = R.string.tombstone_download_button),
                onClick = { data.bannerData?.link?.let { onDownloadClick(it) } },
                backgroundColor = DownloadButtonColor,
                focusedBackgroundColor = DownloadButtonContentColor,
                textStyle = LeanbackDesign.typography.buttonPrimary.copy(color = LeanbackDesign.colors.surface),
                sizes = ButtonSizes(
                    minWidth = dimensionResource(id = R.dimen.space_32dp),
                    minHeight = dimensionResource(id = R.dimen.space_32dp),
                    horizontalPadding = dimensionResource(id = R.dimen.space_12dp),
                    verticalPadding = dimensionResource(id = R.dimen.space_8dp),
                ),
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.space_20dp))
            )
        }
        // QR image and subtext sit side by side. When no image matches, the subtext keeps its
        // start padding.
        Row(
            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.space_32dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both sides use the same dimen, so the image is square.
            QrCode(data, dimensionResource(id = R.dimen.space_64dp), dimensionResource(id = R.dimen.space_64dp))
            Text(
                text = data.bannerData?.subtext ?: "",
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.space_20dp)),
                textAlign = TextAlign.Start,
                style = LeanbackDesign.typography.body
            )
        }
        // With hideSignOut true the button is not composed at all, so no space is reserved and the
        // centered column closes up without it.
        if (!hideSignOut) {
            // onSignOutClick is passed straight through and does not depend on the entry's data.
            Button(
                text = stringResource(id = R.string.tombstone_sign_out_button),
                onClick = onSignOutClick,
                backgroundColor = SignOutButtonColor,
                textStyle = LeanbackDesign.typography.buttonSecondary.copy(color = LeanbackDesign.colors.surface),
                sizes = ButtonSizes(
                    minWidth = dimensionResource(id = R.dimen.space_32dp),
                    minHeight = dimensionResource(id = R.dimen.space_32dp),
                    horizontalPadding = dimensionResource(id = R.dimen.space_12dp),
                    verticalPadding = dimensionResource(id = R.dimen.space_8dp),
                ),
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.space_32dp))
            )
        }
    }
}
