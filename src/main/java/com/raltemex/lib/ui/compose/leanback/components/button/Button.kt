/*
 * Draws a pill-shaped button whose colors follow focus, loading and enabled state, plus a wrapper
 * that takes a string resource and an icon helper sized for the button's icon slot. Button
 * remembers one MutableInteractionSource, reads focus from it, picks background and content
 * colors, then lays out the optional icon and the text in a Row. The same source goes to
 * clickable, so focus that clickable reports flows back into the color choice. ButtonStringRes
 * resolves its text and forwards to Button.
 */
package com.raltemex.lib.ui.compose.leanback.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

@Composable
fun Button(
  modifier: Modifier = Modifier,
  text: String,
  onClick: (() -> Unit)? = null,
  enabled: Boolean = true,
  loading: Boolean? = null,
  icon: (@Composable () -> Unit)? = null,
  backgroundColor: Color = LeanbackDesign.colors.buttonBackground,
  focusedBackgroundColor: Color = LeanbackDesign.colors.buttonFocused,
  textStyle: TextStyle = LeanbackDesign.typography.button.copy(color = LocalContentColor.current),
  sizes: ButtonSizes = ButtonSizes(),
) {
  // Remembered so the same source, and the focus state it holds, survives recomposition.
  val interactionSource = remember { MutableInteractionSource() }
  val isFocused = interactionSource.collectIsFocusedAsState()
  // A loading button is drawn with the focused colors.
  val backgroundColorLocal = when {
    // Branch order matters: focus or loading wins over disabled, so enabled=false with
    // loading=true still gets focusedBackgroundColor.
    isFocused.value || loading == true -> focusedBackgroundColor
    enabled.not() -> LeanbackDesign.colors.onButtonFocused
    else -> backgroundColor
  }
  // Ignores enabled, so a disabled, unfocused button keeps onButtonBackground for its content.
  val contentColor = when {
    isFocused.value || loading == true -> LeanbackDesign.colors.onButtonFocused
    else -> LeanbackDesign.colors.onButtonBackground
  }

  // Without onClick no clickable is attached, so nothing reports focus to the source and the
  // unfocused colors stay. Padding comes after background, so it sits inside the colored pill;
  // RoundedCornerShape(50) means 50 percent corners.
  Row(
    modifier = modifier
      .defaultMinSize(minHeight = sizes.minHeight, minWidth = sizes.minWidth)
      .then(
        if (onClick != null) Modifier.clickable(
          interactionSource = interactionSource,
          indication = null,
          enabled = enabled,
          onClick = onClick,
          role = Role.Button
        )
        else Modifier
      )
      .background(
        color = backgroundColorLocal,
        shape = RoundedCornerShape(50)
      )
      .padding(
        start = if (icon != null) sizes.iconPadding else sizes.horizontalPadding,
        end = sizes.horizontalPadding,
        top = sizes.verticalPadding,
        bottom = sizes.verticalPadding,
      ),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(sizes.contentSpacing, Alignment.CenterHorizontally)
  ) {
    // An icon in the slot that reads LocalContentColor gets the same color as the text; the text
    // sets it on its style too.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
      icon?.invoke()
      Text(
        text = text,
        style = textStyle.copy(color = contentColor),
      )
    }
  }
}

@Composable
fun ButtonStringRes(
  modifier: Modifier = Modifier,
  textRes: Int,
  onClick: () -> Unit,
  enabled: Boolean = true,
  backgroundColor: Color = LeanbackDesign.colors.buttonBackground,
  focusedBackgroundColor: Color = LeanbackDesign.colors.buttonFocused,
  textStyle: TextStyle = LeanbackDesign.typography.button.copy(color = LocalContentColor.current),
  sizes: ButtonSizes = ButtonSizes(),
) {
  // Loading and icon are not passed, so Button's null defaults apply.
  Button(
    modifier = modifier,
    text = stringResource(textRes),
    onClick = onClick,
    enabled = enabled,
    backgroundColor = backgroundColor,
    focusedBackgroundColor = focusedBackgroundColor,
    textStyle = textStyle,
    sizes = sizes,
  )
}

@Composable
fun ButtonIcon(@DrawableRes iconRes: Int, contentDescription: String? = null) {
  // Icon takes its default tint from LocalContentColor, so inside Button it follows contentColor.
  Icon(
    painter = painterResource(iconRes),
    contentDescription = contentDescription,
    modifier = Modifier.size(IconSize),
  )
}

val IconSize = 22.dp
