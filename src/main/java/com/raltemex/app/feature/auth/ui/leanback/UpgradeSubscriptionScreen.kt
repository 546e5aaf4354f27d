/*
 * Draws the subscription-upgrade screen from a nullable data object. When the data is null it
 * shows only a centred spinner. Otherwise it shows a centred column with a title, a description, a
 * two-part instruction line with the second part in the accent colour, and a back button. Focus is
 * moved to the back button each time a new data object arrives.
 */
package com.raltemex.app.feature.auth.ui.leanback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.raltemex.app.R
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.ui.compose.leanback.components.button.ButtonStringRes
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

@Composable
fun UpgradeSubscriptionScreen(data: UpgradeSubscriptionScreenData?, onBack: () -> Unit) {
    // When data is null the spinner is drawn and the function returns early, so in that pass no
    // focus requester or focus effect is created.
    if (data == null) {
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            // The Box's TopStart alignment only sets the default; align(Center) on the spinner
            // overrides it.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                color = LeanbackDesign.colors.accent
            )
        }
        return
    }

    // remember keeps one requester across recompositions, so the effect below and the button's
    // modifier refer to the same object.
    val focusRequester = remember { FocusRequester() }
    // Keyed on data, the effect runs when content first appears and again whenever a different
    // data instance is passed. Effects launch after composition, so the button's focusRequester
    // modifier is already in place.
    LaunchedEffect(data) {
        // requestFocus throws when the requester is not attached to any node
        try {
            focusRequester.requestFocus()
        } catch (e: Error) {
            AppLogger("UpgradeSubscriptionScreen").errorWithThrowable("Cannot find requested focus.", e)
        }
    }
    // 64.dp padding on every side; children stack from the top with 32.dp gaps between them.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .padding(64.dp)
    ) {
        Text(
            text = stringResource(data.titleRes),
            style = LeanbackDesign.typography.headline
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(data.descriptionRes),
            style = LeanbackDesign.typography.body,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The first instruction part and the accent-coloured second part form one paragraph joined
        // by a space; these span styles override the subtitle style given to the Text.
        val text = buildAnnotatedString {
            withStyle(LeanbackDesign.typography.body.toSpanStyle()) {
                append(stringResource(data.instructionFirstPartRes))
            }
            // The space is appended outside both withStyle blocks, so it keeps the Text's subtitle
            // style.
            append(' ')
            withStyle(
                LeanbackDesign.typography.body.toSpanStyle().copy(color = LeanbackDesign.colors.accent)
            ) {
                append(stringResource(data.instructionSecondPartRes))
            }
        }
        Text(
            text = text,
            style = LeanbackDesign.typography.subtitle,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // This is the only node bound to focusRequester, so the focus effect above targets this
        // button.
        ButtonStringRes(
            modifier = Modifier.focusRequester(focusRequester),
            textRes = R.string.upgrade_back_button,
            onClick = onBack
        )
    }
}
