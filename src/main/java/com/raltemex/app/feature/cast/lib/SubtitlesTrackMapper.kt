/*
 * Converts subtitles tracks to and from org.json with the keys trackId, id, uri, language,
 * displayName and isForced. toJson writes numericId and label, which return trackId and
 * displayName, so a round trip keeps every field.
 */
package com.raltemex.app.feature.cast.lib

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class SubtitlesTrackMapper {

    fun parseTrack(json: JSONObject): SubtitlesTrack? {
        // Returns null when the track can't be parsed.
        return try {
            // All six keys are required; a missing or unconvertible value throws JSONException and
            // yields null.
            SubtitlesTrack(
                isForced = json.getBoolean("isForced"),
                id = json.getString("id"),
                uri = json.getString("uri"),
                language = json.getString("language"),
                trackId = json.getLong("trackId"),
                displayName = json.getString("displayName")
            )
        } catch (e: JSONException) {
            null
        }
    }

    fun parseTracks(json: JSONArray) = mutableListOf<SubtitlesTrack>()
            .also { list ->
                for (i in 0 until json.length()) {
                    try {
                        // Entries that are not objects or that fail to parse are skipped, so the
                        // list may be shorter than the array; an empty array gives an empty list.
                        parseTrack(json.getJSONObject(i))?.also { track -> list.add(track) }
                    } catch (e: JSONException) {
                        // ignore exception
                    }
                }
            }

    fun toJsonArray(tracks: List<SubtitlesTrack>) = JSONArray().apply {
        tracks.forEach { put(toJson(it)) }
    }

    fun toJson(track: SubtitlesTrack) = JSONObject().apply {
        put("trackId", track.numericId)
        put("id", track.id)
        put("uri", track.uri)
        put("language", track.language)
        put("displayName", track.label)
        put("isForced", track.isForced)
    }
}
