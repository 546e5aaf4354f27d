/*
 * Gives composables one entry point to the mobile theme. The colors and typography getters read
 * composition locals, so they only work inside composition and return whatever the nearest
 * provider set.
 */
package com.raltemex.app.feature.ui.mobile.theme

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

object MobileDesign {
    /** Mobile UI colors. */
    val colors: MobileColors
        @Composable get() = LocalMobileColors.current

    /** Mobile UI typography. */
    val typography: MobileTypography
        @Composable get() = LocalMobileTypography.current

    /** Mobile UI icons. */
    val icons = MobileIcons

    object MobileIcons {
        /**
         * The back arrow has a null content description, so accessibility services treat it as
         * decorative.
         */
        @Composable
        fun back() = Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
