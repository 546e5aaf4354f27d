/*
 * Converts VideoNetwork to and from a JSON object with Moshi, mapping keys such as dar_frame and
 * credits_timing onto its properties. fromJson accepts keys in any order, matches each through
 * options, and hands the value to an adapter for its type. A bitmask records which of the thirteen
 * keys other than id were seen. If all of them were seen it calls the constructor directly;
 * otherwise it calls the default-arguments constructor, found once by reflection and cached, so
 * missing keys take the class defaults. toJson writes all fourteen keys in a fixed order.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * [JsonAdapter] for [VideoNetwork].
 */
class VideoNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<VideoNetwork>() {

    /**
     * selectName returns the position of a key in this list (0 to 13), and the when branches and
     * mask bits are keyed to that position, so a key added or moved here must be matched in both
     * places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "dar_frame", "dar_image", "duration", "height", "language", "link", "subtitles",
            "usage", "width", "credits_timing", "valid_from", "valid_to", "thumbnails")

    /**
     * Only id is read through this adapter, and its result is checked for null. link and usage
     * share the same String type but use nullableStringAdapter, so null is accepted for them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "displayAspectRatioFrame")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "height")

    private val nullableLanguageNetworkAdapter: JsonAdapter<LanguageNetwork?> =
        moshi.adapter(LanguageNetwork::class.java, emptySet(), "language")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "link")

    private val nullableListOfSubtitlesNetworkAdapter: JsonAdapter<List<SubtitlesNetwork>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubtitlesNetwork::class.java),
            emptySet(), "subtitles")

    private val nullableCreditsTimingAdapter: JsonAdapter<CreditsTiming?> =
        moshi.adapter(CreditsTiming::class.java, emptySet(), "creditsTiming")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "validFrom")

    private val nullableListOfThumbnailsNetworkAdapter: JsonAdapter<List<ThumbnailsNetwork>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ThumbnailsNetwork::class.java),
            emptySet(), "thumbnails")

    /**
     * Caches the reflective constructor across calls; volatile so other threads see it once
     * stored. Threads racing on the first partial object may each look it up, and whichever stores
     * last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<VideoNetwork>? = null

    override fun fromJson(reader: JsonReader): VideoNetwork? {
        // All 32 bits start set; each optional key that is read clears its own bit, from bit 1
        // (dar_frame) to bit 13 (thumbnails). Bit 0 (id) is never cleared.
        var mask0 = -1
        var id: String? = null
        // Placeholders for keys that may be absent. When a key is missing, its bit stays set and
        // the constructor ignores this value in favour of the default.
        var displayAspectRatioFrame: Float = 0f
        var displayAspectRatioImage: Float = 0f
        var duration: Float = 0f
        var height: Int = 0
        var language: LanguageNetwork? = null
        var link: String? = null
        var subtitles: List<SubtitlesNetwork>? = null
        var usage: String? = null
        var width: Int = 0
        var creditsTiming: CreditsTiming? = null
        var validFrom: Date? = null
        var validTo: Date? = null
        var thumbnails: List<ThumbnailsNetwork>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // id is required: an explicit JSON null throws here, and a missing key throws
                    // later through missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    // The property is non-null, so JSON null throws rather than falling back to
                    // the default. A repeated key overwrites the earlier value and clears the same
                    // bit again.
                    displayAspectRatioFrame = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayAspectRatioFrame", "dar_frame", reader)
                    // For example, -1 and 0x2.inv() gives 0xFFFFFFFD, marking dar_frame as
                    // supplied.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    displayAspectRatioImage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayAspectRatioImage", "dar_image", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    duration = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duration", "duration", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "height", "height", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // Explicit null is accepted and still clears the bit, so "language": null
                    // yields null instead of the constructor default.
                    language = nullableLanguageNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    subtitles = nullableListOfSubtitlesNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    usage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "width", "width", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    creditsTiming = nullableCreditsTimingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    validFrom = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    validTo = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    thumbnails = nullableListOfThumbnailsNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc001 has bit 0 and bits 14 to 31 set, which are never cleared, and bits 1 to 13
        // clear. Equality therefore means every optional key was present. With only id and
        // dar_frame, mask0 is 0xFFFFFFFD, so the else branch runs.
        if (mask0 == 0xffffc001.toInt()) {
            // Every constructor argument is known here, so no reflection is needed. id is still
            // checked because its presence is not tracked in the mask.
            @Suppress("UNCHECKED_CAST")
            return VideoNetwork(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                displayAspectRatioFrame = displayAspectRatioFrame,
                displayAspectRatioImage = displayAspectRatioImage,
                duration = duration,
                height = height,
                language = language,
                link = link,
                subtitles = subtitles,
                usage = usage,
                width = width,
                creditsTiming = creditsTiming,
                validFrom = validFrom,
                validTo = validTo,
                thumbnails = thumbnails
            )
        } else {
            // Parameter list: the fourteen properties, an int mask and the default-constructor
            // marker, the shape Kotlin uses for default arguments. The lookup fails if
            // VideoNetwork's parameters change and this list does not.
            val localConstructor = constructorRef ?: VideoNetwork::class.java.getDeclaredConstructor(String::class.java,
                Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, LanguageNetwork::class.java, String::class.java, List::class.java,
                String::class.java, Int::class.javaPrimitiveType, CreditsTiming::class.java, Date::class.java,
                Date::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // Each set bit in mask0 tells the constructor to use that parameter's default and
            // discard the placeholder passed for it. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                displayAspectRatioFrame,
                displayAspectRatioImage,
                duration,
                height,
                language,
                link,
                subtitles,
                usage,
                width,
                creditsTiming,
                validFrom,
                validTo,
                thumbnails,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key, nullable ones included, using the same names as options, so its output
     * reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: VideoNetwork?) {
        // A null VideoNetwork is rejected here. Callers needing null output must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("dar_frame")
        floatAdapter.toJson(writer, value_.displayAspectRatioFrame)
        writer.name("dar_image")
        floatAdapter.toJson(writer, value_.displayAspectRatioImage)
        writer.name("duration")
        floatAdapter.toJson(writer, value_.duration)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("language")
        nullableLanguageNetworkAdapter.toJson(writer, value_.language)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("subtitles")
        nullableListOfSubtitlesNetworkAdapter.toJson(writer, value_.subtitles)
        writer.name("usage")
        nullableStringAdapter.toJson(writer, value_.usage)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("credits_timing")
        nullableCreditsTimingAdapter.toJson(writer, value_.creditsTiming)
        writer.name("valid_from")
        nullableDateAdapter.toJson(writer, value_.validFrom)
        writer.name("valid_to")
        nullableDateAdapter.toJson(writer, value_.validTo)
        writer.name("thumbnails")
        nullableListOfThumbnailsNetworkAdapter.toJson(writer, value_.thumbnails)
        writer.endObject()
    }

    /**
     * Capacity 34 equals the length of the built string.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("VideoNetwork").append(')')
    }
}
