package com.raltemex.lib.analytics

import java.util.UUID

/**
 * Encapsulates all info needed to create proper domain level analytics event.
 *
 * @property id unique identifier of the event.
 * @property params contains key/value params of all mandatory fields.
 * @property customParams contains optional key/value fields.
 * @property priority determines how urgently the event needs to be sent.
 */
data class Event(
    val id: String = UUID.randomUUID().toString(),
    val params: Map<String, Any?>,
    val customParams: Map<String, Any?>,
    val priority: EventPriority
)
