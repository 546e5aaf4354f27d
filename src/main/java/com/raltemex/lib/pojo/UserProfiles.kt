/*
 * Profile payload with an optional count and a list of User sub-profiles read from the "sudo_set"
 * JSON key.
 */
package com.raltemex.lib.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfiles(
    var count: Int? = null,
    @Json(name = "sudo_set")
    var subProfiles: List<User> = emptyList()
)
