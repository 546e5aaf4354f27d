/*
 * Records, per key, whether a load is in progress, succeeded with data or failed. Each put
 * replaces that key's previous entry, and every method locks the cache instance, so concurrent
 * callers never see a half-written map.
 */
package com.raltemex.app.feature.uiFragments.model.cache

class KeyedCache<Key, Data> {

    private val entries = mutableMapOf<Key, CacheEntry<Data>>()

    @Synchronized
    fun clear() {
        entries.clear()
    }

    @Synchronized
    fun get(key: Key): CacheEntry<Data>? = entries[key]

    @Synchronized
    fun isLoading(key: Key): Boolean = entries[key] is CacheEntry.Loading

    @Synchronized
    fun putError(key: Key, error: Throwable) {
        entries[key] = CacheEntry.Failure(error)
    }

    @Synchronized
    fun putLoading(key: Key) {
        entries[key] = CacheEntry.Loading()
    }

    @Synchronized
    fun putData(key: Key, data: Data) {
        entries[key] = CacheEntry.Success(data)
    }

    sealed class CacheEntry<T> {
        /**
         * Loading carries no payload and is not a data class, so two Loading instances compare by
         * identity.
         */
        class Loading<R> : CacheEntry<R>()
        data class Success<R>(val data: R) : CacheEntry<R>()
        data class Failure<R>(val error: Throwable) : CacheEntry<R>()
    }
}
