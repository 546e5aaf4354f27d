package com.raltemex.lib.info

import com.raltemex.lib.utils.TextUtils
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Tool for retrieving CPU info
 */
class CpuInfo {

    private var numberOfCores: Int? = null

    /**
     * Load text paired with its nanoTime stamp. A null result is cached too, so a failed read is
     * not retried for two seconds.
     */
    private var lastLoad: Pair<String?, Long> = Pair(null, 0)

    /**
     * Returns average CPU load.
     * Can be called frequently, as result is cached for a certain time.
     */
    @Synchronized
    fun getLoad(): String? {
        // cached
        if (System.nanoTime() - lastLoad.second < LOAD_CACHE_TIME) {
            return lastLoad.first
        }

        // best way from /proc/loadavg
        var load = runCatching {
            val loadFile = File("/proc/loadavg")
            if (!loadFile.exists()) return@runCatching null
            // Returns the whole first line, e.g. "0.52 0.58 0.59 1/512 12345", not a single
            // number.
            loadFile.inputStream().reader().buffered(BUFFER_SIZE).use { it.readLine() }
        }.getOrNull()

        // worse way using uptime
        if (TextUtils.isEmpty(load)) {
            load = runCatching {
                // Keeps the text after "load average:", e.g. " 0.52, 0.58, 0.59". Any failure
                // keeps the earlier value.
                Runtime.getRuntime().exec("uptime").inputStream
                    .bufferedReader()
                    .use { it.readLine() }
                    .split(Regex(LOAD_DELIMITER))[1]
                    .replace("\n", "")
            }.getOrDefault(load)
        }
        lastLoad = Pair(load, System.nanoTime())
        return load
    }

    /**
     * Returns number of CPU cores - with caching.
     */
    @Synchronized
    fun getNumberOfCores(): Int {
        // The core count is read once and never refreshed.
        if (numberOfCores == null) {
            numberOfCores = Runtime.getRuntime().availableProcessors()
        }
        return numberOfCores!!
    }

    companion object {
        /* Limit of cache time */
        private val LOAD_CACHE_TIME = TimeUnit.SECONDS.toNanos(2) // nanoseconds

        private const val LOAD_DELIMITER = "load average:"

        private const val BUFFER_SIZE = 1024
    }
}
