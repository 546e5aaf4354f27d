package com.raltemex.lib.pojo.tests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AB tests.
 */
@JsonClass(generateAdapter = true)
data class ABTest(

        /**
         * Map of tests.
         */
        @Json(name = "tests") val tests: Map<String, String>
)
