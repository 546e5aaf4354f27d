package com.raltemex.lib.download.client

/**
 * Query for stored downloads.
 *
 * @param masterUserId master user ID
 * @param assetId asset ID to query
 * @param videoId video ID to query
 * @param naturalSort whether to use the natural sort order
 * @param excludeStates set of download states to exclude from results
 */
data class Query(
    val masterUserId: String? = null,
    val assetId: String? = null,
    val videoId: String? = null,
    val naturalSort: Boolean = false,
    val excludeStates: Set<String> = emptySet()
) {

    companion object {

        /**
         * onlyActive() returns this one shared instance. Callers get variants through copy(),
         * which leaves this instance unchanged.
         */
        private val active = Query(excludeStates = setOf("deleted", "deleting"))

        @JvmStatic
        fun naturalSort() = Query(naturalSort = true)

        @JvmStatic
        fun onlyActive() = active
    }
}
