/*
 * Colors composition local; without a provider, every MobileColors value is Unspecified.
 */
package com.raltemex.app.feature.ui.mobile.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalMobileColors: ProvidableCompositionLocal<MobileColors> =
    staticCompositionLocalOf { MobileColors() }
