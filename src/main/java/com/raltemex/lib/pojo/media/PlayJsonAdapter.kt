/*
 * Converts Play to and from JSON with Moshi, delegating each field to a child adapter fetched once
 * from the Moshi instance at construction. fromJson reads keys in any order into locals through
 * the options table. It then builds Play from the required duration and assigns the inherited
 * PlayBase properties afterwards, since only duration is a constructor parameter. toJson writes
 * all ten keys in a fixed order. Nullable fields track whether their key appeared, while
 * non-nullable ones reject a null result and keep the PlayBase default when their key is absent.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Play>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration",
            "available_qualities", "player_configuration", "eligible_quality", "encoding",
            "packaging_task_id", "restrictions", "session_id", "url", "usage")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "duration")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "availableQualities")

    private val nullablePlaybackConfigurationAdapter: JsonAdapter<PlaybackConfiguration?> =
            moshi.adapter(PlaybackConfiguration::class.java, emptySet(), "config")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "eligibleQuality")

    /**
     * Shared by encoding, packaging_task_id, session_id and usage, both when reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "encoding")

    private val nullableRestrictionsAdapter: JsonAdapter<Restrictions?> =
            moshi.adapter(Restrictions::class.java, emptySet(), "restrictions")

    /**
     * Same List<String> type as nullableListOfStringAdapter; only the null check applied to its
     * result in fromJson differs.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "urls")

    override fun fromJson(reader: JsonReader): Play {
        var duration: Float? = null
        var availableQualities: List<String>? = null
        var config: PlaybackConfiguration? = null
        var eligibleQuality: String? = null
        var encoding: String? = null
        var packagingTaskId: String? = null
        var restrictions: Restrictions? = null
        var sessionId: String? = null
        var urls: List<String>? = null
        var usage: String? = null
        // These flags tell an absent key from an explicit null value, so null is assigned only
        // when the key was actually present.
        var availableQualities_set = false
        var config_set = false
        var eligibleQuality_set = false
        var restrictions_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Duration is required: a null result fails here, and a missing key fails when
                    // Play is built after the object ends.
                    duration = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                }
                1 -> {
                    availableQualities = nullableListOfStringAdapter.fromJson(reader)
                    availableQualities_set = true
                }
                2 -> {
                    config = nullablePlaybackConfigurationAdapter.fromJson(reader)
                    config_set = true
                }
                3 -> {
                    eligibleQuality = nullableStringAdapter.fromJson(reader)
                    eligibleQuality_set = true
                }
                4 -> {
                    encoding = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encoding",
                        "encoding", reader)
                }
                5 -> {
                    // unexpectedNull reports both the Kotlin property name and the JSON key, which
                    // differ for this field.
                    packagingTaskId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("packagingTaskId", "packaging_task_id", reader)
                }
                6 -> {
                    restrictions = nullableRestrictionsAdapter.fromJson(reader)
                    restrictions_set = true
                }
                7 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                        "session_id", reader)
                }
                8 -> {
                    urls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls",
                        "url", reader)
                }
                9 -> {
                    usage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage",
                        "usage", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName leaves the value unread, so skipValue consumes it, nested content
                    // included, before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only duration goes through the constructor, and a repeated duration key keeps the last
        // value. Example: {"duration": 2.5} yields duration 2.5, encoding "mpd_widevine_modular",
        // urls empty and restrictions null.
        return Play(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        ).apply {
            if (availableQualities_set) {
                this.availableQualities = availableQualities
            }
            if (config_set) {
                this.config = config
            }
            if (eligibleQuality_set) {
                this.eligibleQuality = eligibleQuality
            }
            // A null local here only means the key was absent, because a present null already
            // threw, so the default stays.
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
     * A null value throws; callers that need nulls wrap this adapter with nullSafe(), as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: Play?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, nullable ones included, in an order unrelated to the options
        // table, since fromJson accepts any order.
        writer.name("duration")
        floatAdapter.toJson(writer, value_.duration)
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
        // Capacity 26 is the exact length of "GeneratedJsonAdapter(Play)": 21 + 4 + 1.
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Play").append(')').toString()
    }
}
