/*
 * Converts ServerErrorData to and from JSON objects with the keys error_code, message and error.
 * Reading goes through the object one name at a time and skips unknown names. Names that are
 * absent leave their field null. Writing always emits all three names in a fixed order.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class ServerErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ServerErrorData>() {
    /**
     * The order of these names sets the indexes that selectName returns in fromJson: 0 for
     * error_code, 1 for message, 2 for error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_code", "message", "error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun toString(): String {
        // The capacity 37 is exactly the label's length: 21 characters of prefix, 15 of type name
        // and the closing parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("ServerErrorData").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ServerErrorData {
        reader.beginObject()
        var errorCode: String? = null
        var message: String? = null
        var error: String? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three properties are nullable and have no defaults, so the constructor is called
        // directly whatever was present.
        return ServerErrorData(
                errorCode = errorCode,
                message = message,
                error = error)
    }

    override fun toJson(writer: JsonWriter, value_: ServerErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null property is passed to the writer as a JSON null. Whether that entry appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
