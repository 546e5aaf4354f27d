package com.raltemex.lib.pojo.asset

import com.raltemex.lib.pojo.catalogue.EventAssetType

/**
 * Resolve the state of an event
 */
enum class EventAssetState {
    /** Not an event asset */
    NOT,

    /** Event that is neither highlight nor finished */
    FIXTURE,

    /** Highlights or Finished event */
    HIGHLIGHT;

    companion object {
        fun resolve(isEvent: Boolean, type: EventAssetType?): EventAssetState {
            // A non-event always resolves to NOT, whatever its type.
            if (isEvent.not()) {
                return NOT
            }

            // A null type counts as FIXTURE; only HIGHLIGHT and FINISHED become HIGHLIGHT.
            return if (type != EventAssetType.HIGHLIGHT && type != EventAssetType.FINISHED) FIXTURE else HIGHLIGHT
        }
    }
}
