/*
 * Converts TypeFacet to and from a JSON object with the keys id and count, matching the section
 * facet adapter key for key. Reading accepts the keys in any order and skips unknown ones. Writing
 * always emits id first, then count.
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
class TypeFacetJsonAdapter
/**
 * Constructor taking single argument of type Moshi.
 * Required by Moshi to instantiate this JsonAdapter.
 */(moshi: Moshi) : JsonAdapter<TypeFacet>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    // Int::class.java is the primitive int class, so Moshi supplies its int adapter. That adapter
    // reads a JSON number and rejects values that are not whole numbers, such as 2.5.
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    // A JSON null for id or count throws as soon as it is read, before the rest of the object is
    // examined.
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TypeFacet {
        reader.beginObject()

        var id: String? = null
        var count: Int? = null

        while (reader.hasNext()) {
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
        // Both keys must have appeared; for example, {"count":3} ends the loop without error but
        // throws here for the missing id.
        return TypeFacet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TypeFacet?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(TypeFacet)"
}
