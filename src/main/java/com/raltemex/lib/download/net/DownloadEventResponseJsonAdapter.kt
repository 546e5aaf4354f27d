/*
 * Reads and writes DownloadEventResponse as a JSON object with "status_code", "message" and
 * "data". fromJson gathers matched values into locals and skips unknown keys. It then requires
 * that "status_code" was seen before building the object. toJson writes all three keys in order,
 * passing null through for the absent optional ones.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [DownloadEventResponse].
 */
class DownloadEventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadEventResponse>() {
    /**
     * Positions 0, 1 and 2 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status_code", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")
    /**
     * This uses the same String type as stringAdapter but is typed nullable, so a JSON null for
     * "message" is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableDownloadResponseDataAdapter: JsonAdapter<DownloadResponseData?> =
        moshi.adapter(DownloadResponseData::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(DownloadEventResponse)"

    override fun fromJson(reader: JsonReader): DownloadEventResponse {
        reader.beginObject()
        var statusCode: String? = null
        var message: String? = null
        var data: DownloadResponseData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusCode", "status_code", reader)
                // There is no null check here, so {"message":null} and an object without "message"
                // both leave message null.
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableDownloadResponseDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only status_code is enforced. {"message":"ok"} fails here with missingProperty, while
        // {"status_code":"200"} gives an object whose message and data are null.
        return DownloadEventResponse(statusCode ?: throw missingProperty("statusCode", "status_code", reader), message, data)
    }

    override fun toJson(writer: JsonWriter, value: DownloadEventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status_code")
        stringAdapter.toJson(writer, value.statusCode)

        writer.name("message")
        // A null message is handed to the writer, so whether the key then appears depends on the
        // writer's null-serialising setting.
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("data")
        nullableDownloadResponseDataAdapter.toJson(writer, value.data)

        writer.endObject()
    }
}
