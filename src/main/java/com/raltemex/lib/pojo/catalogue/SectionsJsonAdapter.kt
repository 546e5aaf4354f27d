/*
 * Converts Sections to and from a JSON object with count, remaining and items. fromJson fills
 * three nullable locals as the keys arrive, in any order. An explicit null fails at once. After
 * endObject, any key that never appeared fails, so all three are required. toJson writes the keys
 * in a fixed order using the same adapters.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Sections].
 */
class SectionsJsonAdapter(moshi: Moshi) : JsonAdapter<Sections>() {
    /**
     * Indices 0, 1 and 2 map to count, remaining and items; -1 means an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "remaining", "items")

    /**
     * A single Int adapter reads both count and remaining.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "count"
    )

    /**
     * Each list element is read by whatever adapter this Moshi instance holds for SectionNetwork.
     */
    private val listOfSectionNetworkAdapter: JsonAdapter<List<SectionNetwork>> = moshi
        .adapter<List<SectionNetwork>>(
        Types.newParameterizedType(
            List::class.java,
            SectionNetwork::class.java
        ),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): Sections {
        // Null here means the key has not been seen yet; if a key repeats, the later value wins.
        var count: Int? = null
        var remaining: Int? = null
        var items: List<SectionNetwork>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader)
                    // An explicit null fails right at the key, for example {"count": null}, rather
                    // than at the end.
                    if (count == null) {
                        throw Util.unexpectedNull(
                            "count",
                            "count",
                            reader
                        )
                    }
                }
                1 -> {
                    remaining = intAdapter.fromJson(reader)
                    if (remaining == null) {
                        throw Util.unexpectedNull(
                            "remaining",
                            "remaining",
                            reader
                        )
                    }
                }
                2 -> {
                    items = listOfSectionNetworkAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull(
                            "items",
                            "items",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Missing keys are checked only after the whole object has been consumed.
        reader.endObject()

        // For example, {"count":1,"items":[]} passes the loop but throws missingProperty for
        // remaining here.
        @Suppress("UNCHECKED_CAST")
        return Sections(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            remaining = remaining ?: throw Util.missingProperty("remaining", "remaining", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * A null value throws; callers that need null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Sections?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("remaining")
        intAdapter.toJson(writer, value_.remaining)
        writer.name("items")
        listOfSectionNetworkAdapter.toJson(writer, value_.items)
        writer.endObject()

    }

    /**
     * This is a fixed label used in debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Sections)"
    }
}
