package com.raltemex.lib.info

/**
 * Read-only counterpart of AdIdsProvider; retrieval is started separately through
 * startAdvertisingId.
 */
interface AdvertisingIdProvider {
    val advertisingId: String?
    /**
     * Starts the process of advertising Id retrieval.
     */
    fun startAdvertisingId()
}
