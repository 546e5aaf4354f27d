/*
 * Provides a single-line text input that a D-pad user must first click before it becomes editable.
 * A click on the outer Box sets a remembered flag, which enables the inner BasicTextField, and an
 * effect then moves focus into it. A second effect clears the flag once neither the Box nor the
 * inner field is focused, which disables editing again. A preview key handler decides what the
 * center, Enter and arrow keys do. The same focus states also choose the background colour and
 * whether the placeholder is drawn.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

/**
 * This is a custom text field for scenarios where different, more complex features are needed.
 *
 * @param modifier [Modifier] to be applied on the component.
 * @param value, [TextFieldValue] value of the text field.
 * @param onValueChange, callback for changing the current text field value.
 * @param onTextFieldFocused, callback invoked when the inner text field gains focus.
 * @param requester, [FocusRequester] used for navigating to the component.
 * @param placeholderText placeholder text shown while the field is blank and not focused.
 * @param enabled whether the component can be clicked to start editing.
 * @param onFocusProperties manage the properties that your composable exposes to the system.
 * @param transformation sets the visual transformation of that particular text field UI.
 * @param options sets the keyboard options in the text field.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextField(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (value: TextFieldValue) -> Unit,
    onTextFieldFocused: () -> Unit,
    requester: FocusRequester = FocusRequester(),
    placeholderText: String,
    enabled: Boolean = true,
    onFocusProperties: (FocusProperties.() -> Unit)? = null,
    transformation: VisualTransformation = VisualTransformation.None,
    options: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
) {
    // Reports focus of the outer clickable Box, which is where navigation from other components
    // lands through the requester parameter.
    val interactionSource = remember { MutableInteractionSource() }
    // Reports focus of the inner BasicTextField only, kept apart from the Box so the two can be
    // told apart in the effects below.
    val textFieldInteractionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    val isTextFieldFocused = textFieldInteractionSource.collectIsFocusedAsState()
    // Starts false, so the inner field stays disabled and cannot take focus until the Box is
    // clicked. remember keeps the value across recompositions.
    val focusFlag = remember { mutableStateOf(false) }
    // Destructures a single FocusRequester for the inner field, separate from requester, which is
    // attached to the outer Box.
    val (focusRequester) = remember { FocusRequester.createRefs() }

    // Once the component is clicked, the inner text field gets enabled and focused
    LaunchedEffect(focusFlag.isFocusFlagSet()) {
        // Keyed on the flag, so this runs on each change, but it only acts when the flag becomes
        // true. The field is enabled by the recomposition that follows the click, and it must be
        // enabled before it can take focus.
        if (focusFlag.isFocusFlagSet()) {
            focusRequester.requestFocus()
        }
    }

    // Editing is switched off again when neither the component nor the inner text field has focus
    LaunchedEffect(
        isFocused.isSourceFocused(),
        isTextFieldFocused.isSecondSourceFocused()
    ) {
        // Right after a click the Box still holds focus, and then the field does, so the flag
        // survives the handover. It resets only when focus leaves both of them.
        if (!isFocused.isSourceFocused() && !isTextFieldFocused.isSecondSourceFocused()
        ) {
            focusFlag.setFocusFlag(false)
        }
        // Runs whenever either key changes while the inner field is focused, so the callback can
        // fire more than once during one editing session.
        if (isTextFieldFocused.isSecondSourceFocused()) {
            onTextFieldFocused.invoke()
        }
    }

    // Modifier order matters here: requester targets the Box, and the caller's focusProperties
    // also apply to the Box, not to the inner field.
    Box(
        modifier = modifier
            .focusRequester(requester)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { focusFlag.setFocusFlag(true) }
            ).height(IntrinsicSize.Min)
            .focusProperties(onFocusProperties ?: {})
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Editable only while the flag is set. Any IME action, whatever options sets, moves focus
        // down.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .background(
                    color = if (isFocused.isSourceFocused() || isTextFieldFocused.isSecondSourceFocused()
                    ) {
                        // Either focus state gives the same highlight, so the look does not change
                        // when focus passes from the Box into the field.
                        LeanbackDesign.colors.backgroundFocused
                    } else {
                        LeanbackDesign.colors.background
                    }
                )
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .onPreviewKeyEvent {
                    // Preview handlers see keys before the text field does. Returning true
                    // consumes the key, and false lets the field handle it.
                    when {
                        // Center and Enter are consumed on both down and up, so the field never
                        // gets them. Showing the keyboard only on up means one press shows it
                        // once. A null controller is skipped.
                        listOf(Key.DirectionCenter, Key.Enter).contains(it.key) -> {
                            if (it.nativeKeyEvent.action == KeyEvent.ACTION_UP) {
                                keyboardController?.show()
                            }
                            true
                        }

                        // Only key-down events of other keys are acted on. Their key-up events
                        // fall through to false.
                        it.nativeKeyEvent.action == KeyEvent.ACTION_DOWN -> {
                            when (it.key) {
                                // Up and Down always leave the field, even while editing.
                                Key.DirectionUp -> {
                                    focusManager.moveFocus(FocusDirection.Up)
                                    true
                                }

                                Key.DirectionDown -> {
                                    focusManager.moveFocus(FocusDirection.Down)
                                    true
                                }

                                // Left is not handled here, so the field moves the cursor left.
                                Key.DirectionRight -> {
                                    // For text "abc", a selection of 3..3 is collapsed with max 3
                                    // equal to the length, so focus moves right. A cursor at 1, or
                                    // a selection of 0..3, returns false, and the field handles
                                    // the key.
                                    val isSelectionEmpty =
                                        value.selection.collapsed
                                    val isCursorAtEnd =
                                        value.selection.max == value.text.length

                                    if (isSelectionEmpty && isCursorAtEnd) {
                                        focusManager.moveFocus(FocusDirection.Right)
                                        true
                                    } else {
                                        false
                                    }
                                }

                                else -> false
                            }
                        }

                        else -> false
                    }
                },
            enabled = focusFlag.isFocusFlagSet(),
            textStyle = LeanbackDesign.typography.body.copy(
                color = LeanbackDesign.colors.text
            ),
            keyboardOptions = options,
            keyboardActions = KeyboardActions(onAny = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            readOnly = false,
            singleLine = true,
            visualTransformation = transformation,
            interactionSource = textFieldInteractionSource,
            cursorBrush = SolidColor(LeanbackDesign.colors.cursor),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.TopStart) {
                    // The placeholder is drawn on top of the inner field at TopStart, not instead
                    // of it.
                    innerTextField.invoke()
                    // Whitespace-only text counts as blank, so the placeholder still shows over it
                    // while the field is unfocused.
                    if (!isTextFieldFocused.isSecondSourceFocused() && value.text.isBlank()) {
                        BasicText(
                            text = placeholderText,
                            style = LeanbackDesign.typography.body.copy(
                                color = LeanbackDesign.colors.text
                            )
                        )
                    }
                }
            }
        )
    }
}

/**
 * Returns the state's value, exactly as isSecondSourceFocused does. Only the name differs, to mark
 * which interaction source is read.
 */
private fun State<Boolean>.isSourceFocused() = value

private fun State<Boolean>.isSecondSourceFocused() = value

/**
 * Reads the click flag that gates editing. setFocusFlag below is the only writer, and it writes
 * the value it is given.
 */
private fun MutableState<Boolean>.isFocusFlagSet() = value

private fun MutableState<Boolean>.setFocusFlag(value: Boolean) {
    this.value = value
}
