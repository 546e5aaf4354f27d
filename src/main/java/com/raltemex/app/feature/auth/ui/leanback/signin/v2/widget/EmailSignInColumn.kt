/*
 * Builds a TV sign-in form as a column whose state lives entirely in an EmailSignInContract. Each
 * field reads its value from the contract on every recomposition and sends edits back through
 * callbacks, so the contract owns what is shown. On entering composition the column records a
 * screen view and moves focus to the e-mail field, and back presses are passed to the contract.
 * The password row pairs a field with a visibility toggle, and the sign-in button forwards clicks
 * only while the contract reports it is not loading. A weighted spacer pins a muted password-reset
 * note to the bottom.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.raltemex.app.R
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.viewModels.EmailSignInContract
import com.raltemex.lib.ui.compose.leanback.components.button.Button
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

@Composable
fun EmailSignInColumn(
    viewModel: EmailSignInContract,
    modifier: Modifier
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
) {
    // Remembered so the same requester survives recompositions; it is attached to the e-mail field
    // and used by the launched effect below.
    val firstFieldFocusRequester = remember { FocusRequester() }

    // Runs once when the column enters composition and focuses the e-mail field.
    LaunchedEffect(true) {
        viewModel.trackScreenViewed()
        // Focus is requested inside the effect, after composition has attached the requester to
        // the e-mail field; requesting it before that attachment would not reach the field.
        firstFieldFocusRequester.requestFocus()
    }

    // Intercepts system back presses only while this column is composed, and leaves the outcome to
    // the contract.
    BackHandler {
        viewModel.onBack()
    }

    BasicText(
        text = stringResource(id = R.string.lb_sign_in_title),
        modifier = Modifier.padding(bottom = 32.dp),
        style = LeanbackDesign.typography.headline
    )

    BasicText(
        text = stringResource(id = R.string.lb_sign_in_username_title),
        style = LeanbackDesign.typography.label
    )

    // Typed text appears only once the contract returns it from getEmail, because the value is
    // read back from the contract and not held here; focusing the field clears any shown error.
    TextField(
        value = viewModel.getEmail(),
        placeholderText = stringResource(id = R.string.lb_sign_in_username_hint),
        onValueChange = { value -> viewModel.onEmailChanged(value) },
        onTextFieldFocused = { viewModel.clearError() },
        options = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        requester = firstFieldFocusRequester,
        modifier = Modifier
            .padding(top = 6.dp, bottom = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
    )

    BasicText(
        text = stringResource(id = R.string.lb_sign_in_password_title),
        style = LeanbackDesign.typography.label
    )

    // Min intrinsic height sizes the row to its tallest child, so the toggle's fillMaxHeight
    // matches the password field's height.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .padding(top = 6.dp, bottom = 32.dp)
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(4.dp))
    ) {
        // The placeholder and the masking both follow isPasswordVisible. For example, when it is
        // false, the hidden-password hint is shown and the typed characters are drawn as dots.
        TextField(
            value = viewModel.getPassword(),
            placeholderText = stringResource(
                id = if (viewModel.isPasswordVisible()) {
                    R.string.lb_sign_in_password_hint
                } else {
                    R.string.lb_sign_in_password_hidden
                }
            ),
            onValueChange = { value -> viewModel.onPasswordChanged(value) },
            onTextFieldFocused = { viewModel.clearError() },
            transformation = if (viewModel.isPasswordVisible()) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            options = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            modifier = Modifier
                .weight(1f)
                .padding(end = 2.dp)
        )

        // Only reports the click; the visible state changes when the contract flips
        // isPasswordVisible and the column recomposes.
        TogglePasswordVisibilityButton(
            isPasswordVisible = viewModel.isPasswordVisible(),
            onClick = { viewModel.togglePasswordVisibility() },
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .fillMaxHeight()
        )
    }

    // Clicks made while isLoading() is true are dropped, so repeated presses during a request do
    // not start another sign-in.
    Button(
        text = stringResource(id = R.string.sign_in),
        onClick = { if (!viewModel.isLoading()) viewModel.onSignInClicked() },
    )

    // Takes all leftover column height and pushes the reset texts to the bottom; this needs the
    // incoming modifier to give the column a bounded height.
    Spacer(Modifier.weight(1f))

    // Centered one by one, because the column aligns its children to the start.
    BasicText(
        text = stringResource(id = R.string.lb_password_reset_title),
        style = LeanbackDesign.typography.footnoteTitle.copy(color = LeanbackDesign.colors.muted),
        modifier = Modifier.align(Alignment.CenterHorizontally)
    )

    BasicText(
        text = stringResource(id = R.string.lb_password_reset_description),
        style = LeanbackDesign.typography.footnote.copy(color = LeanbackDesign.colors.muted),
        modifier = Modifier.align(Alignment.CenterHorizontally)
    )
}
