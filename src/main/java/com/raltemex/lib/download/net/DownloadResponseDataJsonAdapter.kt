/*
 * Maps DownloadResponseData to and from a JSON object with one key, "download_id". fromJson scans
 * every key, keeps the matched string and skips the rest, and fails if the value is null or the
 * key is missing. toJson writes that single key back.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [DownloadResponseData].
 */
class DownloadResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("download_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "downloadId")

    override fun toString(): String = "GeneratedJsonAdapter(DownloadResponseData)"

    override fun fromJson(reader: JsonReader): DownloadResponseData {
        reader.beginObject()
        var downloadId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"download_id":null}, throws unexpectedNull immediately.
                0 -> downloadId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("downloadId", "download_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An object without the key, such as {} or {"other":1}, reaches this point with downloadId
        // null and throws missingProperty.
        return DownloadResponseData(downloadId ?: throw missingProperty("downloadId", "download_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: DownloadResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("download_id")
        // downloadId is non-null by type, so stringAdapter always receives a string here.
        stringAdapter.toJson(writer, value.downloadId)
        writer.endObject()
    }
}
