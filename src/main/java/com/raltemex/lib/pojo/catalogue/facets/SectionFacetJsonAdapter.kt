/*
 * Converts SectionFacet to and from a two-key JSON object with id and count. fromJson matches each
 * key against a fixed options table and stores each value in a nullable local. After the object
 * closes it checks that both keys were present. toJson writes id and then count through the same
 * string and int adapters.
 */
package com.raltemex.lib.pojo.catalogue.facets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Generated with Moshi codegen
 */
class SectionFacetJsonAdapter
/**
 * Constructor taking single argument of type Moshi.
 * Required by Moshi to instantiate this JsonAdapter.
 */(moshi: Moshi) : JsonAdapter<SectionFacet>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SectionFacet {
        reader.beginObject()

        var id: String? = null
        var count: Int? = null

        while (reader.hasNext()) {
            // selectName returns 0 for id, 1 for count and -1 for any other key. On -1 the name is
            // still unread, so skipName must run before skipValue.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count", "count", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"id":"s1","extra":true} is read past extra, but it then throws here because
        // count never appeared.
        return SectionFacet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    // The output never includes keys other than id and count, so unknown keys skipped on read are
    // lost on a round trip.
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SectionFacet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SectionFacet)"
}
