/*
 * Converts PlayLiveEvent to and from JSON with Moshi the same way PlayJsonAdapter handles Play,
 * minus the duration field, so no key is required. fromJson gathers values into locals and builds
 * a PlayLiveEvent with its no-argument constructor. It then assigns only the values that were
 * read, leaving the PlayBase defaults otherwise. toJson writes all nine keys in a fixed order.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayLiveEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayLiveEvent>() {
    /**
     * Indexes are shifted down by one from PlayJsonAdapter's table because there is no duration,
     * so branch 0 here is available_qualities; reordering this list requires renumbering the when
     * branches.
     */
    private val options = JsonReader.Options.of("available_qualities", "player_configuration",
            "eligible_quality", "encoding", "packaging_task_id", "restrictions", "session_id", "url",
            "usage")

    private val nullableListOfStringAdapter =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "availableQualities")

    private val nullablePlaybackConfigurationAdapter =
            moshi.adapter<PlaybackConfiguration?>(PlaybackConfiguration::class.java, emptySet(),
            "config")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "eligibleQuality")

    /**
     * One adapter serves all four non-null string keys: encoding, packaging_task_id, session_id
     * and usage.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "encoding")

    private val nullableRestrictionsAdapter =
            moshi.adapter<Restrictions?>(Restrictions::class.java, emptySet(), "restrictions")

    private val listOfStringAdapter =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "urls")

    /**
     * An empty object {} is valid input and yields a PlayLiveEvent carrying only PlayBase
     * defaults, since no key is required.
     */
    override fun fromJson(reader: JsonReader): PlayLiveEvent {
        var availableQualities: List<String>? = null
        var config: PlaybackConfiguration? = null
        var eligibleQuality: String? = null
        var encoding: String? = null
        var packagingTaskId: String? = null
        var restrictions: Restrictions? = null
        var sessionId: String? = null
        var urls: List<String>? = null
        var usage: String? = null
        // Set when a nullable key appears even with a null value, so an explicit null still gets
        // assigned in the apply block.
        var availableQualities_set = false
        var config_set = false
        var eligibleQuality_set = false
        var restrictions_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    availableQualities = nullableListOfStringAdapter.fromJson(reader)
                    availableQualities_set = true
                }
                1 -> {
                    config = nullablePlaybackConfigurationAdapter.fromJson(reader)
                    config_set = true
                }
                2 -> {
                    eligibleQuality = nullableStringAdapter.fromJson(reader)
                    eligibleQuality_set = true
                }
                3 -> {
                    // A null result throws, so encoding stays non-null; a missing key keeps
                    // "mpd_widevine_modular".
                    encoding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encoding",
                        "encoding", reader)
                }
                4 -> {
                    packagingTaskId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("packagingTaskId", "packaging_task_id", reader)
                }
                5 -> {
                    restrictions = nullableRestrictionsAdapter.fromJson(reader)
                    restrictions_set = true
                }
                6 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                        "session_id", reader)
                }
                7 -> {
                    // The url key fills urls; a null result throws rather than falling back to the
                    // empty list.
                    urls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls",
                        "url", reader)
                }
                8 -> {
                    usage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage",
                        "usage", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown key's value, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"session_id": "s1", "extra": 1} gives sessionId "s1", with extra skipped, urls
        // empty and config null.
        return PlayLiveEvent().apply {
            if (availableQualities_set) {
                this.availableQualities = availableQualities
            }
            if (config_set) {
                this.config = config
            }
            if (eligibleQuality_set) {
                this.eligibleQuality = eligibleQuality
            }
            // Null here means the key never appeared, since a present null already threw above.
            encoding?.let { this.encoding = it }
            packagingTaskId?.let { this.packagingTaskId = it }
            if (restrictions_set) {
                this.restrictions = restrictions
            }
            sessionId?.let { this.sessionId = it }
            urls?.let { this.urls = it }
            usage?.let { this.usage = it }
        }
    }

    /**
     * Null input throws; wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: PlayLiveEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All nine keys are written every time, nullable ones included, so the output covers every
        // PlayBase property.
        writer.name("available_qualities")
        nullableListOfStringAdapter.toJson(writer, value_.availableQualities)
        writer.name("player_configuration")
        nullablePlaybackConfigurationAdapter.toJson(writer, value_.config)
        writer.name("eligible_quality")
        nullableStringAdapter.toJson(writer, value_.eligibleQuality)
        writer.name("encoding")
        stringAdapter.toJson(writer, value_.encoding)
        writer.name("packaging_task_id")
        stringAdapter.toJson(writer, value_.packagingTaskId)
        writer.name("restrictions")
        nullableRestrictionsAdapter.toJson(writer, value_.restrictions)
        writer.name("session_id")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("url")
        listOfStringAdapter.toJson(writer, value_.urls)
        writer.name("usage")
        stringAdapter.toJson(writer, value_.usage)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 equals the length of "GeneratedJsonAdapter(PlayLiveEvent)": 21 + 13 + 1.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("PlayLiveEvent")
            .append(')').toString()
    }
}
