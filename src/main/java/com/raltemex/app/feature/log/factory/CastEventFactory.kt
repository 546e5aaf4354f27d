/*
 * Packs the cast device id, name, state and state value into a custom "Cast" log event.
 */
package com.raltemex.app.feature.log.factory

import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.factory.LogEventFactory

class CastEventFactory(private val generalLogEventFactory: LogEventFactory) {
    fun buildCastEvent(deviceId: String?, castName: String?, state: String, stateValue: Any?): Event {
        // stateValue is sent as its string form, and a null value stays null.
        val params = mutableMapOf(
            "cast_device_id" to deviceId,
            "cast_name" to castName,
            "cast_state" to state,
            "cast_state_value" to stateValue?.toString(),
        )
        return generalLogEventFactory.custom("Cast", params)
    }
}
