/*
 * Renders a full-screen welcome layout over a radial gradient. The layout stacks a faint
 * background image, a logo pinned to the top, and a centred block with a title, a message and two
 * buttons. The image is loaded from the string that `viewModel.getTitle()` returns. Both buttons
 * are enabled only while `viewModel.isSignInVisible()` is false, and a `LaunchedEffect` moves
 * focus to the sign-in button whenever that value is false. The screen keeps no state of its own
 * besides the focus requester.
 */
package com.raltemex.app.feature.welcome.leanback

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.raltemex.app.R
import com.raltemex.lib.ui.compose.leanback.SizedGlideImage
import com.raltemex.lib.ui.compose.leanback.components.button.ButtonStringRes
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageRequest

private val gradientStart = Color(0x4D36295C)
private val gradientEnd = Color(0x80120D1F)

@Composable
fun WelcomeScreen(viewModel: WelcomeScreenActions, onBrowse: () -> Unit, onSignIn: () -> Unit) {
    // `remember` keeps one `FocusRequester` across recompositions, so the effect below and the
    // sign-in button's modifier share the same instance.
    val signInFocusRequester = remember { FocusRequester() }

    // Keyed on the flag, so the effect runs on first composition and again each time the flag
    // flips. Focus moves only when the flag is false, which is exactly when the buttons are
    // enabled.
    LaunchedEffect(viewModel.isSignInVisible()) {
        if (!viewModel.isSignInVisible()) {
            // `requestFocus` throws `IllegalStateException` if the requester is not yet attached
            // to a composed node. The catch then leaves focus where it is instead of crashing.
            try {
                signInFocusRequester.requestFocus()
            } catch (e: IllegalStateException) {
                // ignored
            }
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.radialGradient(listOf(gradientStart, gradientEnd))),
    ) {
        val request = ImageRequest
            .Builder()
            .link(viewModel.getTitle())
            .resize(Dimension.WIDTH)
            .crop(Dimension.HEIGHT)
            .build()

        // Drawn as the first child of the box, so the logo and content columns that follow are
        // drawn on top of it.
        SizedGlideImage(request, null, 0.15f, false)

        // This column only fills the width and is padded from the top, so the logo sits at the top
        // centre regardless of the content column below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.space_32dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(id = R.drawable.ic_showmax_logo), contentDescription = null)
        }

        // Fills the whole box and centres vertically, overlapping the logo column. The text and
        // buttons therefore sit in the middle of the screen.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BasicText(
                text = stringResource(id = R.string.welcome_title),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.space_8dp)),
                style = LeanbackDesign.typography.title,
            )
            // `fillMaxWidth(0.5f)` follows the padding, so the message wraps within half the
            // available width and its lines are centred.
            Text(
                text = stringResource(id = R.string.welcome_message),
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.space_32dp)).fillMaxWidth(fraction = 0.5f),
                style = LeanbackDesign.typography.body,
                textAlign = TextAlign.Center,
            )

            Row(verticalAlignment = Alignment.Top) {
                // Shares the negated flag with the effect above, so both buttons are disabled
                // together while the flag is true.
                ButtonStringRes(
                    textRes = R.string.welcome_browse,
                    onClick = onBrowse,
                    enabled = !viewModel.isSignInVisible(),
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.space_12dp)),
                )
                // Attaching the remembered requester makes this button the target of the focus
                // request in the `LaunchedEffect`.
                ButtonStringRes(
                    textRes = R.string.welcome_sign_in,
                    onClick = onSignIn,
                    enabled = !viewModel.isSignInVisible(),
                    modifier = Modifier.focusRequester(signInFocusRequester),
                )
            }
        }
    }
}
