/*
 * Declares a view contract through which analytics events arrive as single strings.
 */
package com.raltemex.lib.singleplayer.plugin.analytics

import com.raltemex.lib.viewmodel.ViewContract

interface AnalyticsListener2 : ViewContract {
    fun onAnalyticsEvent(event: String)
}
