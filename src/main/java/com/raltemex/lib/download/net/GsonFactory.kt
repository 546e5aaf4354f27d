/*
 * Builds a Gson that formats and parses Date values with one fixed pattern, time zone included.
 */
package com.raltemex.lib.download.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonFactory {

    private var DATE_FORMAT = "yyyy-MM-dd HH:mm:ss z"

    fun create(): Gson {
        return GsonBuilder()
            .setDateFormat(DATE_FORMAT)
            .create()
    }
}
