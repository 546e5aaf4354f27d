/*
 * Describes one user list for Moshi; only title lacks a default, so a payload without it fails,
 * while absent counts become 0, absent text null and an absent items key an empty entries list.
 */
package com.raltemex.lib.pojo.userlists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Userlist(
        @Json(name = "total")
        val total: Int = 0,
        @Json(name = "count")
        val count: Int = 0,
        @Json(name = "link")
        val link: String? = null,
        @Json(name = "title")
        val title: UserListTitle,
        @Json(name = "remaining")
        val remaining: Int = 0,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "items")
        val entries: List<UserlistEntry> = emptyList()
)
