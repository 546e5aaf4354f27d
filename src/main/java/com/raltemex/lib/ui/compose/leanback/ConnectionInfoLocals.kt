/*
 * Provides ConnectionInfoState through composition. Without a provider, readers get a state whose
 * isMetered is false.
 */
package com.raltemex.lib.ui.compose.leanback

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val connectionInfoLocal: ProvidableCompositionLocal<ConnectionInfoState> =
    compositionLocalOf { ConnectionInfoState() }
