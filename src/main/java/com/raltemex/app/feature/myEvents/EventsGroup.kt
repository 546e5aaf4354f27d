/*
 * Groups asset ids under one event asset type, or none.
 */
package com.raltemex.app.feature.myEvents

import com.raltemex.lib.pojo.catalogue.EventAssetType

data class EventsGroup(
    val type: EventAssetType?,
    val items: List<String>,
)
