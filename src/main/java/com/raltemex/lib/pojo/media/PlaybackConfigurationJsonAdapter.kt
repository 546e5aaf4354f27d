/*
 * Converts PlaybackConfiguration to and from JSON objects with Moshi. fromJson walks the object's
 * keys and matches each against a fixed name table. It reads each value with a per-type delegate
 * adapter and clears one bit of an Int mask for each optional property it sees. It then calls the
 * data class constructor directly, or, when some keys were absent, a default-arguments constructor
 * found by reflection that receives the mask. The name table order, the when branch numbers, the
 * mask bits and the constructor argument order must all stay aligned.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to obtain the delegate adapters below. Apart from the cached
 * constructor, the adapter keeps no state between calls.
 */
class PlaybackConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaybackConfiguration>() {
    /**
     * selectName returns a key's position in this list, so index 0 is id and indexes 1 to 14 are
     * the optional properties in constructor order. A key that is not listed yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "timeout_ms",
            "connection_timeout_ms",
            "live_target_offset_ms",
            "live_min_offset_ms",
            "live_max_offset_ms",
            "track_min_duration_for_increase_ms",
            "track_max_duration_for_decrease_ms",
            "track_min_to_retain_after_discard_ms",
            "track_max_width_to_discard",
            "track_min_height_to_discard",
            "track_bandwidth_fraction",
            "track_buffered_fraction_to_live_edge_for_increase",
            "bandwidth_initial_bitrate",
            "tunneling",
        )
    /**
     * Each delegate adapter is shared by every property of its type, so the field name given here
     * is only that of the first such property.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Boxed java.lang.Long is requested because the properties are nullable, and this one adapter
     * reads and writes all six Long properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timeoutMs")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "trackMinDurationForIncreaseMs")
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "trackBandwidthFraction")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tunneling")

    @Volatile
    private var constructorRef: Constructor<PlaybackConfiguration>? = null

    override fun fromJson(reader: JsonReader): PlaybackConfiguration {
        // Starts with every bit set. Bit k (value 1 shl k) is cleared when the key at options
        // index k is read, for k from 1 to 14, while bit 0 for id is never cleared.
        var mask = -1
        reader.beginObject()
        var id: String? = null
        var timeoutMs: Long? = null
        var connectionTimeoutMs: Long? = null
        var liveTargetOffsetMs: Long? = null
        var liveMinOffsetMs: Long? = null
        var liveMaxOffsetMs: Long? = null
        var trackMinDurationForIncreaseMs: Int? = null
        var trackMaxDurationForDecreaseMs: Int? = null
        var trackMinToRetainAfterDiscardMs: Int? = null
        var trackMaxWidthToDiscard: Int? = null
        var trackMinHeightToDiscard: Int? = null
        var trackBandwidthFraction: Float? = null
        var trackBufferedFractionToLiveEdgeForIncrease: Float? = null
        var bandwidthInitialBitrate: Long? = null
        var tunneling: Boolean? = null
        // A repeated key is simply read again, so its last value wins and its mask bit stays
        // cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, including nested
                    // objects or arrays, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id throws at once, but a missing id is only detected
                // after the whole object has been read.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    timeoutMs = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor as a given value rather than as absent. Every
                    // default is null, so the resulting object is the same either way.
                    mask = mask and 2.inv()
                }
                2 -> {
                    connectionTimeoutMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    liveTargetOffsetMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    liveMinOffsetMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    liveMaxOffsetMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    trackMinDurationForIncreaseMs = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    trackMaxDurationForDecreaseMs = nullableIntAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    trackMinToRetainAfterDiscardMs = nullableIntAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    trackMaxWidthToDiscard = nullableIntAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    trackMinHeightToDiscard = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    trackBandwidthFraction = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    trackBufferedFractionToLiveEdgeForIncrease =
                        nullableFloatAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    bandwidthInitialBitrate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    tunneling = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
            }
        }
        reader.endObject()
        // -32767 is -1 with bits 1 to 14 (together 32766) cleared, so it matches only when all
        // fourteen optional keys appeared. For example, JSON with only id and tunneling leaves
        // mask = -1 and 16384.inv() = -16385, which takes the else branch.
        return if (mask == -32767) {
            // Every optional property was read, so the primary constructor is called directly.
            PlaybackConfiguration(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                timeoutMs = timeoutMs,
                connectionTimeoutMs = connectionTimeoutMs,
                liveTargetOffsetMs = liveTargetOffsetMs,
                liveMinOffsetMs = liveMinOffsetMs,
                liveMaxOffsetMs = liveMaxOffsetMs,
                trackMinDurationForIncreaseMs = trackMinDurationForIncreaseMs,
                trackMaxDurationForDecreaseMs = trackMaxDurationForDecreaseMs,
                trackMinToRetainAfterDiscardMs = trackMinToRetainAfterDiscardMs,
                trackMaxWidthToDiscard = trackMaxWidthToDiscard,
                trackMinHeightToDiscard = trackMinHeightToDiscard,
                trackBandwidthFraction = trackBandwidthFraction,
                trackBufferedFractionToLiveEdgeForIncrease = trackBufferedFractionToLiveEdgeForIncrease,
                bandwidthInitialBitrateEstimates = bandwidthInitialBitrate,
                tunneling = tunneling,
            )
        } else {
            // Some optional properties are missing; the default-arguments constructor
            // fills them in according to the mask.
            val localConstructor = constructorRef ?: PlaybackConfiguration::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Each bit still set in mask marks a property whose key was absent, and the
            // default-arguments constructor replaces that property with its declared default. The
            // trailing null fills the marker parameter, which only sets this constructor's
            // signature apart from the primary one.
            localConstructor.newInstance(
                // 0 id
                id ?: throw Util.missingProperty("id", "id", reader),
                // 1 timeoutMs
                timeoutMs,
                // 2 connectionTimeoutMs
                connectionTimeoutMs,
                // 3 liveTargetOffsetMs
                liveTargetOffsetMs,
                // 4 liveMinOffsetMs
                liveMinOffsetMs,
                // 5 liveMaxOffsetMs
                liveMaxOffsetMs,
                // 6 trackMinDurationForIncreaseMs
                trackMinDurationForIncreaseMs,
                // 7 trackMaxDurationForDecreaseMs
                trackMaxDurationForDecreaseMs,
                // 8 trackMinToRetainAfterDiscardMs
                trackMinToRetainAfterDiscardMs,
                // 9 trackMaxWidthToDiscard
                trackMaxWidthToDiscard,
                // 10 trackMinHeightToDiscard
                trackMinHeightToDiscard,
                // 11 trackBandwidthFraction
                trackBandwidthFraction,
                // 12 trackBufferedFractionToLiveEdgeForIncrease
                trackBufferedFractionToLiveEdgeForIncrease,
                // 13 bandwidthInitialBitrateEstimates
                bandwidthInitialBitrate,
                // 14 tunneling
                tunneling,
                // mask of the properties that were read
                mask,
                // DefaultConstructorMarker
                null,
            )
        }
    }

    /**
     * Writes one JSON object with the fifteen keys in the same order as the options table, passing
     * every value, null or not, to its delegate adapter. Whether null entries appear in the output
     * is left to the writer and those adapters.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PlaybackConfiguration?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("timeout_ms")
        nullableLongAdapter.toJson(writer, value_.timeoutMs)
        writer.name("connection_timeout_ms")
        nullableLongAdapter.toJson(writer, value_.connectionTimeoutMs)
        writer.name("live_target_offset_ms")
        nullableLongAdapter.toJson(writer, value_.liveTargetOffsetMs)
        writer.name("live_min_offset_ms")
        nullableLongAdapter.toJson(writer, value_.liveMinOffsetMs)
        writer.name("live_max_offset_ms")
        nullableLongAdapter.toJson(writer, value_.liveMaxOffsetMs)
        writer.name("track_min_duration_for_increase_ms")
        nullableIntAdapter.toJson(writer, value_.trackMinDurationForIncreaseMs)
        writer.name("track_max_duration_for_decrease_ms")
        nullableIntAdapter.toJson(writer, value_.trackMaxDurationForDecreaseMs)
        writer.name("track_min_to_retain_after_discard_ms")
        nullableIntAdapter.toJson(writer, value_.trackMinToRetainAfterDiscardMs)
        writer.name("track_max_width_to_discard")
        nullableIntAdapter.toJson(writer, value_.trackMaxWidthToDiscard)
        writer.name("track_min_height_to_discard")
        nullableIntAdapter.toJson(writer, value_.trackMinHeightToDiscard)
        writer.name("track_bandwidth_fraction")
        nullableFloatAdapter.toJson(writer, value_.trackBandwidthFraction)
        writer.name("track_buffered_fraction_to_live_edge_for_increase")
        nullableFloatAdapter.toJson(writer, value_.trackBufferedFractionToLiveEdgeForIncrease)
        writer.name("bandwidth_initial_bitrate")
        nullableLongAdapter.toJson(writer, value_.bandwidthInitialBitrateEstimates)
        writer.name("tunneling")
        nullableBooleanAdapter.toJson(writer, value_.tunneling)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(PlaybackConfiguration); 43 is only the builder's initial
     * capacity, not a limit.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PlaybackConfiguration").append(')')
    }
}
