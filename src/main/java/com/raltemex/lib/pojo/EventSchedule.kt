package com.raltemex.lib.pojo

import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.pojo.userlists.UserlistEntry

/**
 * Schedule of an event asset, given by [startAtMs] and [endAtMs], with its [eventAssetType]
 * derived from the current time at creation.
 */
data class EventSchedule(val startAtMs: Long, val endAtMs: Long, val eventAssetType: EventAssetType) {

    companion object {

        /**
         * Creates EventSchedule instance from an asset.
         *
         * An underlying [RowItem] can be provided; its startAt, endAt and videoUsages are used
         * instead of the asset's.
         */
        fun fromAsset(asset: AssetNetwork, item: RowItem? = null): EventSchedule? {
            // The validFrom of an "event" video replaces startAt only in the FIXTURE check. The
            // stored startAtMs is not changed.
            val eventFinalAssetValidFromMs = asset.findVideoByUsage("event")?.validFrom?.time
            // Values from the item win over the asset's. A missing start or end on both sides
            // returns null.
            val startAt = item?.startAt ?: asset.startAt ?: return null
            val endAt = item?.endAt ?: asset.endAt ?: return null
            val videoUsages = item?.videoUsages ?: asset.videos?.mapNotNull { it.usage } ?: emptyList()

            return create(startAt.time, endAt.time, videoUsages, eventFinalAssetValidFromMs)
        }

        /**
         * Creates EventSchedule instance from a [RowItem], i.e. in case the Event is wrapped inside a poster.
         */
        fun fromRowItem(item: RowItem): EventSchedule? {
            val startAt = item.startAt ?: return null
            val endAt = item.endAt ?: return null
            val videoUsages = item.videoUsages ?: emptyList()

            return create(startAt.time, endAt.time, videoUsages)
        }

        fun fromUserlistEntry(userlistEntry: UserlistEntry): EventSchedule? {
            val startAt = userlistEntry.startAt ?: return null
            val endAt = userlistEntry.endAt ?: return null
            val videoUsages = userlistEntry.videoUsages ?: emptyList()

            return create(startAt.time, endAt.time, videoUsages)
        }

        private fun create(
            startAtMs: Long,
            endAtMs: Long,
            videoUsages: List<String>,
            eventStartMs: Long? = null
        ): EventSchedule {

            val now = ShowmaxDate.getNow()

            // The branch order matters. The type is FIXTURE before the start, then LIVE until
            // endAtMs inclusive. After that it is HIGHLIGHT if a "main" video exists, otherwise
            // FINISHED. The type is fixed at creation and is not recomputed later.
            val eventAssetType = when {
                (eventStartMs ?: startAtMs) > now -> EventAssetType.FIXTURE
                endAtMs >= now -> EventAssetType.LIVE
                "main" in videoUsages -> EventAssetType.HIGHLIGHT
                else -> EventAssetType.FINISHED
            }

            return EventSchedule(startAtMs, endAtMs, eventAssetType)
        }

        /**
         * Tells a caller whether this event matches [RowItem.visibleWhen] condition.
         *
         * Also returns `true` when the item has no schedule or no visibility condition.
         */
        fun matchesRowItem(rowItem: RowItem): Boolean {
            // An item with no schedule or no visibleWhen is treated as visible.
            val eventSchedule = fromRowItem(rowItem) ?: return true
            val visibleAtTypes = rowItem.visibleWhen ?: return true

            return eventSchedule.eventAssetType in visibleAtTypes
        }
    }
}
