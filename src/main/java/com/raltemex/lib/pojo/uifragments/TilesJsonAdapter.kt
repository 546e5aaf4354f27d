/*
 * Converts Tiles to and from JSON in the same way as the Tab adapter: names are matched by their
 * index in options, position is required and tabs is optional. Each element of tabs is decoded
 * through Moshi's Tab adapter. Because a Tab can hold Tiles, the two types can nest each other as
 * deeply as the input does.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TilesJsonAdapter(moshi: Moshi) : JsonAdapter<Tiles>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position",
            "tabs")

    /**
     * The primitive int type is requested because position can never be null in Tiles.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "position")

    private val nullableListOfTabNullableAdapter:
            JsonAdapter<List<Tab>?> = moshi.adapter<List<Tab>?>(Types.newParameterizedType(List::class.java,
            Tab::class.java), emptySet(), "tabs")

    override fun fromJson(reader: JsonReader): Tiles {
        var position: Int? = null
        var tabs: List<Tab>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null position is rejected here, and a missing one is caught when the
                // Tiles is built, so no default such as 0 is ever assumed.
                0 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                1 -> tabs = nullableListOfTabNullableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Tiles(
            position = position ?: throw Util.missingProperty("position", "position", reader),
            tabs = tabs
        )
    }

    override fun toJson(writer: JsonWriter, value: Tiles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("tabs")
        nullableListOfTabNullableAdapter.toJson(writer, value.tabs)
        writer.endObject()
    }

    /**
     * 27 is the exact length: 21 characters for "GeneratedJsonAdapter(", 5 for "Tiles" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Tiles").append(')')
    }
}
