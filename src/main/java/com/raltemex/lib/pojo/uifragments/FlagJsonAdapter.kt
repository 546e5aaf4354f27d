/*
 * Reads and writes Flag as a JSON object with the single key no_overlay, passing the list to a
 * Moshi List<String> adapter. fromJson skips every other key, so an empty object, or one without
 * no_overlay, yields Flag(null).
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class FlagJsonAdapter(moshi: Moshi) : JsonAdapter<Flag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("no_overlay")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "noOverlay")

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Flag").append(')') } 

    /**
     * No field is required, so a missing key never makes reading throw. A repeated no_overlay
     * keeps the last value.
     */
    override fun fromJson(reader: JsonReader): Flag {
        var noOverlay: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    noOverlay = nullableListOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Flag(
                noOverlay = noOverlay
        )
    }

    /**
     * A null noOverlay is passed to the list adapter, so the writer's null handling decides
     * whether the key is written.
     */
    override fun toJson(writer: JsonWriter, value: Flag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("no_overlay")
        nullableListOfStringAdapter.toJson(writer, value.noOverlay)
        writer.endObject()
    }
}
