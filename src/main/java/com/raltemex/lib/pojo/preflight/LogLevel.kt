/*
 * Five log levels a Response may carry, read and written by Moshi's built-in enum adapter using
 * each Json name.
 */
package com.raltemex.lib.pojo.preflight

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LogLevel {
    @Json(name = "FATAL")
    FATAL,

    @Json(name = "ERROR")
    ERROR,

    @Json(name = "WARN")
    WARN,

    @Json(name = "INFO")
    INFO,

    @Json(name = "DEBUG")
    DEBUG;
}
