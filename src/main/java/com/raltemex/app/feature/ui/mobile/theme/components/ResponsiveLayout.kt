/*
 * Chooses between tablet and mobile content by the width available to this layout, not by the
 * screen width.
 */
package com.raltemex.app.feature.ui.mobile.theme.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun responsiveLayout(
    tabletContent: @Composable () -> Unit,
    mobileContent: @Composable () -> Unit
) {
    BoxWithConstraints {
        // The check is strict, so exactly 600dp gets the mobile content.
        if (maxWidth > 600.dp) { // Use a breakpoint for tablet devices
            tabletContent()
        } else {
            mobileContent()
        }
    }
}
