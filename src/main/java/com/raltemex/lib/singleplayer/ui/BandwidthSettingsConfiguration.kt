/*
 * Holds the array resource ids, the selected bandwidth value and the network type, bundled as one
 * immutable value with generated equality.
 */
package com.raltemex.lib.singleplayer.ui

import androidx.annotation.ArrayRes
import com.raltemex.lib.singleplayer.entity.NetworkType

data class BandwidthSettingsConfiguration(
    @ArrayRes val entries: Int,
    @ArrayRes val values: Int,
    @ArrayRes val summaries: Int,
    @ArrayRes val colors: Int,
    val selectedBandwidth: String,
    val networkType: NetworkType
)
