package com.raltemex.lib.download.store

import java.util.Collections

/** Query used for fetching downloads inside [DownloadMergedStateStore] and [LocalDownloadStore]. */
data class DownloadQuery @JvmOverloads constructor(
    val userId: String? = null,
    val masterUserId: String? = null,
    val assetId: String? = null,
    val videoId: String? = null,
    val downloadId: String? = null,
    val sortCondition: SortCondition? = null,
    val excludeStates: Set<String> = Collections.emptySet(),
    val includeStates: Set<String> = Collections.emptySet()
) {

    /** Sorting condition: field name and direction. */
    data class SortCondition(val field: String, val asc: Boolean)

    companion object {
            /**
             * Only the excluded states are set. All id filters stay null, include states are empty
             * and there is no sort.
             */
            @JvmStatic
            fun withExcludeState(state: String) = DownloadQuery(excludeStates = setOf(state))

            /**
             * The given set is stored as passed, not copied, and every other field keeps its
             * default.
             */
            @JvmStatic
            fun withExcludeStates(states: Set<String>) = DownloadQuery(excludeStates = states)

        /** Identifier for ordering by the creation timestamp attribute. */
        const val CREATED_AT = "created_at"
    }
}
