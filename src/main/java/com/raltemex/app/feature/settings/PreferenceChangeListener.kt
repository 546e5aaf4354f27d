/*
 * Logs an analytics event when one of a few known settings changes, and always returns true so the
 * change is saved. Keys without a tracked event log nothing.
 */
package com.raltemex.app.feature.settings

import androidx.preference.Preference
import com.raltemex.app.feature.log.factory.AppEventFactory
import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.constant.SettingsLocation
import com.raltemex.lib.info.SettingsHelper

class PreferenceChangeListener constructor(
    private val appEventFactory: AppEventFactory,
    private val analytics: EventLogger,
    private val settingsHelper: SettingsHelper
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // A null boolean counts as false, and streaming on cellular counts as on only for the
        // string "1". Both bandwidth keys go to buildBandwidthEvent.
        val trackedEvent: Event? = when (preference.key) {
            "pref_key_next_gen_codecs" -> appEventFactory.updateNextGenCodecs(newValue as Boolean? == true)
            "pref_key_mobile_data_streaming_int" -> appEventFactory.updateStreamingEnabledOnCellular("1" == newValue as String?)
            "pref_key_continuous_play" -> appEventFactory.updateAutoAdvance(newValue as Boolean? == true)
            "pref_key_bandwidth_capping", "pref_key_bandwidth_capping_cellular" ->
                buildBandwidthEvent(preference.key, newValue)
            else -> null
        }

        if (trackedEvent != null) {
            analytics.log(trackedEvent)
        }
        return true
    }

    private fun buildBandwidthEvent(key: String, newValue: Any?): Event? {
        // A null value counts as 0, and a non-numeric string throws NumberFormatException. Both
        // caps are reported as changed in general settings.
        val bandwidthValue = (newValue as String?)?.toInt() ?: 0
        return if (key == "pref_key_bandwidth_capping") {
            appEventFactory.updateWifiBandwidthCap(bandwidthValue, SettingsLocation.IN_GENERAL_SETTINGS)
        } else if (key == "pref_key_bandwidth_capping_cellular") {
            appEventFactory.updateCellularBandwidthCap(bandwidthValue, SettingsLocation.IN_GENERAL_SETTINGS)
        } else {
            null
        }
    }
}
