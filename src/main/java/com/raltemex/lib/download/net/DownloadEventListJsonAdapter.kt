/*
 * Converts DownloadEventList values to and from JSON objects with the keys "downloads_remaining"
 * and "downloads". fromJson reads each key once into a local, skips unknown keys, and builds the
 * object only after the closing brace. toJson writes the two keys in a fixed order. The list items
 * use the RemoteDownloadItem list adapter from the same Moshi instance.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * [JsonAdapter] for [DownloadEventList].
 */
class DownloadEventListJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadEventList>() {
    /**
     * The index order here is what the when branches in fromJson match on: 0 is
     * "downloads_remaining" and 1 is "downloads".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("downloads_remaining", "downloads")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "remaining")
    private val listOfRemoteDownloadItemAdapter: JsonAdapter<List<RemoteDownloadItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteDownloadItem::class.java), emptySet(), "downloads")

    override fun toString(): String = "GeneratedJsonAdapter(DownloadEventList)"

    override fun fromJson(reader: JsonReader): DownloadEventList {
        reader.beginObject()
        var remaining: Int? = null
        var downloads: List<RemoteDownloadItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one. An explicit JSON
                // null throws unexpectedNull instead of leaving the field unset.
                0 -> remaining = intAdapter.fromJson(reader) ?: throw unexpectedNull("remaining", "downloads_remaining", reader)
                1 -> downloads = listOfRemoteDownloadItemAdapter.fromJson(reader) ?: throw unexpectedNull("downloads", "downloads", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both keys are required. A key that was never seen leaves its local null, so
        // missingProperty is thrown here, after the whole object has already been consumed.
        return DownloadEventList(remaining ?: throw missingProperty("remaining", "downloads_remaining", reader),
            downloads ?: throw missingProperty("downloads", "downloads", reader))
    }

    override fun toJson(writer: JsonWriter, value: DownloadEventList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("downloads_remaining")
        intAdapter.toJson(writer, value.remaining)

        writer.name("downloads")
        listOfRemoteDownloadItemAdapter.toJson(writer, value.downloads)
        writer.endObject()
    }
}
