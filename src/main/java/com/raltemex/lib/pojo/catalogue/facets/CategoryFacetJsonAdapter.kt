/*
 * Converts CategoryFacet to and from a JSON object with the keys id, count and title. fromJson
 * reads the keys in any order, matches each one against the options table by index and fills a
 * local slot. toJson writes the three keys in a fixed order. Both directions pass values to one
 * shared string adapter and one int adapter, which the Moshi instance resolves once, in the
 * constructor.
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
class CategoryFacetJsonAdapter
/**
 * Constructor taking single argument of type Moshi.
 * Required by Moshi to instantiate this JsonAdapter.
 */(moshi: Moshi) : JsonAdapter<CategoryFacet>() {

    // The position of each name here is the branch number in fromJson, so reordering these names
    // without changing the when branches would store values in the wrong slots.
    private val options: JsonReader.Options = JsonReader.Options.of("id", "count", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    // Unknown keys are skipped, and a repeated key overwrites the earlier value, so
    // {"id":"a","id":"b",...} yields id b. A JSON null for a known key throws as soon as it is
    // read, while a key that is absent throws only after endObject.
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CategoryFacet {
        reader.beginObject()

        var id: String? = null
        var count: Int? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count", "count", reader
                )
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CategoryFacet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CategoryFacet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryFacet)"
}
