/*
 * Draws a full-screen confirmation: dimmed background artwork, a title, a message and two stacked
 * buttons, with Cancel above Sign out. The screen holds no state of its own, and each button only
 * invokes the callback passed in. Focus starts on Cancel through the remembered FocusRequester, so
 * pressing select at once cancels rather than signs out.
 */
package com.raltemex.app.feature.signOut.leanback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltemex.app.R
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.ui.compose.leanback.components.button.ButtonStringRes
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

@Composable
fun SignOutScreen(
    backgroundImageUrl: String,
    onSignOut: () -> Unit,
    onCanceled: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the button and the
    // LaunchedEffect always refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    // Focus the cancel button once the screen is shown
    LaunchedEffect(true) { focusRequester.requestFocus() }
    BoxWithConstraints(modifier = Modifier
        .fillMaxSize()
        .background(LeanbackDesign.colors.background)
    ) {
        // The request is rebuilt on each recomposition of this box and depends only on
        // backgroundImageUrl.
        val imageRequest = ImageRequest.Builder()
            .link(backgroundImageUrl)
            .resize(Dimension.WIDTH)
            .crop(Dimension.HEIGHT)
            .build()
        SizedGlideImage(imageRequest, null, 0.15f, false)
        // This comes after the image inside the box, so it is drawn on top of it and centred both
        // ways over the full area.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BasicText(
                text = stringResource(id = R.string.sign_out_title),
                modifier = Modifier.padding(bottom = 8.dp),
                style = LeanbackDesign.typography.title,
            )
            BasicText(
                text = stringResource(id = R.string.sign_out_message),
                modifier = Modifier.padding(bottom = 24.dp),
                style = LeanbackDesign.typography.body,
            )
            // The focusRequester modifier ties this button to the initial focus request. Moving it
            // to the other button would make Sign out the first focused action.
            ButtonStringRes(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .defaultMinSize(minWidth = dimensionResource(id = R.dimen.button_min_width))
                    .padding(bottom = 8.dp),
                textRes = R.string.cancel,
                onClick = onCanceled
            )
            // This uses the same minimum-width resource as Cancel so that both buttons are at
            // least equally wide. It has no bottom padding because it is last in the column.
            ButtonStringRes(
                modifier = Modifier.defaultMinSize(minWidth = dimensionResource(id = R.dimen.button_min_width)),
                textRes = R.string.sign_out,
                onClick = onSignOut
            )
        }
    }
}
