/*
 * Supplies the AssetLoader to composables; it is null unless provided, which fetchData requires.
 */
package com.raltemex.app.feature.newSection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val ASSET_FETCHER_LOCAL: ProvidableCompositionLocal<AssetLoader?> = staticCompositionLocalOf { null }
