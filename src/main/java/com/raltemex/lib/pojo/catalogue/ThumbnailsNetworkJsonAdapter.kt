/*
 * Reads and writes ThumbnailsNetwork as a JSON object with the keys type and link. fromJson
 * matches each key against the options table and hands each value to the enum or string adapter
 * obtained from Moshi. It skips unknown keys and builds the object only after the closing brace.
 * toJson writes the two keys in a fixed order.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThumbnailsNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailsNetwork>() {

    /**
     * selectName returns an index into this list, so 0 means type and 1 means link; reordering the
     * list would change which when branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "link")

    private val typeAdapter: JsonAdapter<ThumbnailsNetwork.Type> = moshi.adapter(ThumbnailsNetwork.Type::class.java,
            emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "link")

    override fun fromJson(reader: JsonReader): ThumbnailsNetwork {
        var type: ThumbnailsNetwork.Type? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key fails at once, before the rest of the object is
                // read.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, which is reported as a missing
        // property rather than as an unexpected null.
        return ThumbnailsNetwork(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThumbnailsNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 characters of prefix, 17 for ThumbnailsNetwork and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ThumbnailsNetwork").append(')')
    }
}
