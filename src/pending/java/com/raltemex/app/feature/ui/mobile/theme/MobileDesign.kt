package com.raltemex.app.feature.ui.mobile.theme

import androidx.compose.runtime.Composable

/**
 * The getters are composable because they read the nearest provided locals, so use them only
 * during composition.
 */
object MobileDesign {
    /** Mobile UI colors. */
    val colors: MobileColors
        @Composable get() = LocalMobileColors.current

    /** Mobile UI typography. */
    val typography: MobileTypography
        @Composable get() = LocalMobileTypography.current
}
