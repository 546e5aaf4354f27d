/*
 * Draws a single-line, pill-shaped secondary button whose label comes from a string resource. Its
 * color and text style come from the design system, and its height is the standard button height.
 */
package com.raltemex.app.feature.ui.mobile.theme.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltemex.app.R
import com.raltemex.app.feature.ui.mobile.theme.MobileDesign

@Composable
fun mobileButtonSecondary(
    @StringRes stringRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the background color is overridden; content and disabled colors keep the Material
    // defaults.
    val colors = ButtonDefaults.buttonColors(backgroundColor = MobileDesign.colors.secondaryButtonBackground())
    // The caller's modifier comes first, and the fixed height is applied before fillMaxSize, so
    // the height holds and fillMaxSize only stretches the width. RoundedCornerShape(50) means 50
    // percent corners, which gives fully rounded ends.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(id = R.dimen.ds_component_button_height))
            .fillMaxSize(),
        shape = RoundedCornerShape(50),
        colors = colors
    ) {
        // Long labels are cut to one line with an ellipsis, and the 24dp horizontal padding keeps
        // the text off the rounded ends.
        Text(
            text = stringResource(id = stringRes),
            modifier = Modifier.padding(horizontal = 24.dp),
            style = MobileDesign.typography.buttonText(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
