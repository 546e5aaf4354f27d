/*
 * Wraps an OkHttp Cache so all its entries can be evicted, with an IOException logged rather than
 * thrown.
 */
package com.raltemex.lib.repository.network.client

import com.raltemex.lib.log.AppLogger
import okhttp3.Cache
import java.io.IOException

class HttpCacheEvictor(okHttpCache: Cache) {

    private val cache: Cache
    private val logger = AppLogger("HttpCache")

    init {
        cache = okHttpCache
    }

    fun evictCache() {
        try {
            cache.evictAll()
        } catch (err: IOException) {
            logger.errorWithThrowable("Failed to evict cache", err)
        }
    }
}
