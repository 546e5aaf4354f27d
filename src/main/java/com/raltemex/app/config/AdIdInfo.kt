package com.raltemex.app.config

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Advertising ID info holder class.
 * AdvertisingId is GAID obtained via GMS API.
 */
@StabilityInferred(parameters = 0)
data class AdIdInfo(
    val id: String?,
    val isLimitAdTrackingEnabled: Boolean
)
