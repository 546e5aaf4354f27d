/*
 * Typography composition local; with no provider, reads get a default MobileTypography().
 */
package com.raltemex.app.feature.ui.mobile.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalMobileTypography: ProvidableCompositionLocal<MobileTypography> =
    staticCompositionLocalOf { MobileTypography() }
