/*
 * Renders a branding panel in which a cover-wall image sits behind a centred logo and branding
 * line. The image request is built from the given URL. The content column is declared after the
 * image inside the same box, so it is drawn on top of the image.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltemex.app.R
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

@Composable
fun BrandingColumn(modifier: Modifier = Modifier, coverWallImageUrl: String) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The request sizes the image by width and crops it by height.
        val imageRequest = ImageRequest.Builder()
            .link(coverWallImageUrl)
            .resize(Dimension.WIDTH)
            .crop(Dimension.HEIGHT)
            .build()
        SizedGlideImage(
            imageRequest,
            null,
            0.15f,
            false,
        )

        // The column fills the box, so its content is centred on the whole panel and not on the
        // image's bounds.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // FillWidth scales the logo to the 150dp width and keeps its aspect ratio, and the
            // bottom padding spaces it from the text. A null contentDescription leaves the logo
            // out of accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_showmax_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(150.dp)
                    .padding(bottom = 16.dp),
                contentScale = ContentScale.FillWidth,
            )
            // TextAlign.Center centres the lines inside the text, while the column's horizontal
            // alignment centres the text block itself.
            BasicText(
                text = stringResource(R.string.sign_in_branding_text),
                style = LeanbackDesign.typography.body.copy(
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
