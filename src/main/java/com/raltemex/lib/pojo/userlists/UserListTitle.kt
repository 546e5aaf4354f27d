/*
 * Enumerates the user list kinds; each constant is read and written under its @Json name and also
 * exposes that same string as pathPart.
 */
package com.raltemex.lib.pojo.userlists

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UserListTitle(val pathPart: String) {
	@Json(name = "bookmarks") BOOKMARKS("bookmarks"),
	@Json(name = "recently_watched") RECENTLY_WATCHED("recently_watched"),
	@Json(name = "blacklist") BLACKLIST("blacklist"),
	@Json(name = "sport_events") SPORT_EVENTS("sport_events"),
	@Json(name = "continue_watching") CONTINUE_WATCHING("continue_watching"),
}
