/*
 * Draws a focusable, clickable button for a leanback sign-in screen that shows either the
 * hide-password or the show-password label, chosen by isPasswordVisible. One interaction source
 * tracks focus, and that focus state sets both the background color and the text color. A custom
 * layout measures both labels and takes the size of the larger one, so the button keeps the same
 * size when the label changes. Clicks go straight to onClick, and the caller owns the visibility
 * flag and must flip it.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.raltemex.app.R
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

@Composable
fun TogglePasswordVisibilityButton(
    isPasswordVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // remember keeps one source across recompositions, so clickable and the focus collector watch
    // the same events.
    val interactionSource = remember { MutableInteractionSource() }
    // Each focus change recomposes the button, switching the background and text colors together.
    val isFocused by interactionSource.collectIsFocusedAsState()

    Box(
        modifier = modifier
            .background(if (isFocused) LeanbackDesign.colors.focusedBackground else LeanbackDesign.colors.background)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Both labels share this style, so they are measured with the same font as well as the
        // same color.
        val style = LeanbackDesign.typography.button.copy(
            color = if (isFocused) LeanbackDesign.colors.focusedContent else LeanbackDesign.colors.content
        )

        // Both labels are measured so the button keeps the size of the larger one; only one is placed.
        Layout(
            content = {
                val textRes = listOf(
                    R.string.lb_sign_in_password_hide,
                    R.string.lb_sign_in_password_show
                )

                textRes.forEach { id ->
                    BasicText(text = stringResource(id = id), style = style)
                }
            },
            modifier = Modifier.align(Alignment.Center),
            measurePolicy = object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {

                    // Index order follows the textRes list: 0 is hide and 1 is show, so reordering
                    // that list swaps the labels.
                    val hide = measurables[0]
                    val show = measurables[1]

                    // Dropping the minimums lets each label take its natural size while still
                    // respecting the maximum bounds.
                    val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)

                    val hidePlaceable: Placeable = hide.measure(childConstraints)
                    val showPlaceable: Placeable = show.measure(childConstraints)

                    // For example, if hide is 120px wide and show is 140px wide, the layout is
                    // 140px wide.
                    val width = maxOf(hidePlaceable.width, showPlaceable.width)
                    val height = maxOf(hidePlaceable.height, showPlaceable.height)

                    return layout(width, height) {
                        // A visible password offers the hide label, and a hidden password offers
                        // the show label.
                        val visibleTextPlaceable = if (isPasswordVisible) hidePlaceable else showPlaceable
                        // With the example widths, the hide label is placed at x = (140 - 120) / 2
                        // = 10, and odd differences round down.
                        val x = (width - visibleTextPlaceable.width) / 2
                        val y = (height - visibleTextPlaceable.height) / 2
                        visibleTextPlaceable.place(x, y)
                    }
                }
            }
        )
    }
}
