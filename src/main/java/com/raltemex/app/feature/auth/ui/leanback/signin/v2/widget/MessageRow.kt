/*
 * Renders a full-width banner that centers a tinted alert icon, an 8dp gap and the message text on
 * the theme background. Icon and text share the primary text color.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toolingGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltemex.app.R
import com.raltemex.lib.ui.compose.leanback.theme.LeanbackDesign

@Composable
fun MessageRow(modifier: Modifier, message: String) {
    // The caller's modifier comes first, and background is applied before padding, so the colored
    // area includes the 16dp inset on every side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = LeanbackDesign.colors.background)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The drawable is painted onto an 18dp Box; ContentScale.Fit scales it to fit inside that
        // square and keeps its aspect ratio.
        val icon = painterResource(id = R.drawable.ic_ds_alert)
        // The tint recolors the icon to textPrimary, the same color the message uses.
        val colorFilter = ColorFilter.tint(color = LeanbackDesign.colors.textPrimary)
        Box(
            modifier = Modifier
                .toolingGraphicsLayer()
                .size(18.dp)
                .paint(icon, contentScale = ContentScale.Fit, colorFilter = colorFilter)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // No line limit is set, so a long message wraps onto more lines and the icon stays
        // vertically centered against it.
        BasicText(
            text = message,
            style = LeanbackDesign.typography.bodyLarge.copy(
                color = LeanbackDesign.colors.textPrimary
            )
        )
    }
}
