/*
 * Converts DownloadEventsResponses to and from a JSON object holding a "responses" array and a
 * "list" object. Each part is delegated to an adapter fetched from the same Moshi instance. The
 * array's elements go through the DownloadEventResponse adapter, and "list" goes through the
 * DownloadEventList adapter. As a result, nested format rules and errors come from those adapters.
 * Both keys are required when reading.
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
 * [JsonAdapter] for [DownloadEventsResponses].
 */
class DownloadEventsResponsesJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadEventsResponses>() {
    /**
     * Index 0 is "responses" and index 1 is "list". The when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("responses", "list")

    /**
     * Moshi's collection adapter decodes each array element in turn, so element order is kept and
     * a bad element fails the whole read.
     */
    private val listOfDownloadEventResponseAdapter: JsonAdapter<List<DownloadEventResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownloadEventResponse::class.java), emptySet(), "responses")
    private val downloadEventListAdapter: JsonAdapter<DownloadEventList> =
        moshi.adapter(DownloadEventList::class.java, emptySet(), "list")

    override fun toString(): String = "GeneratedJsonAdapter(DownloadEventsResponses)"

    override fun fromJson(reader: JsonReader): DownloadEventsResponses {
        reader.beginObject()
        var responses: List<DownloadEventResponse>? = null
        var list: DownloadEventList? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull. An empty array [] is accepted
                // and gives an empty list.
                0 -> responses = listOfDownloadEventResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("responses", "responses", reader)
                1 -> list = downloadEventListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("list", "list", reader)
                -1 -> {
                    // Unrecognised keys are skipped along with any nested value, so extra fields
                    // from the server do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If either key is absent, this throws missingProperty. For example, {"responses":[]}
        // alone fails on "list".
        return DownloadEventsResponses(responses ?: throw missingProperty("responses", "responses", reader),
            list ?: throw missingProperty("list", "list", reader))
    }

    override fun toJson(writer: JsonWriter, value: DownloadEventsResponses?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("responses")
        // The list is written through the same element adapter in its existing order. Writing
        // "list" second matches the read side, but reading does not depend on key order.
        listOfDownloadEventResponseAdapter.toJson(writer, value.responses)

        writer.name("list")
        downloadEventListAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
