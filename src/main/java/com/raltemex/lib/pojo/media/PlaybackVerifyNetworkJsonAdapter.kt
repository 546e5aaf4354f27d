/*
 * Converts PlaybackVerifyNetwork to and from a JSON object with a single license_request key,
 * delegating the string to Moshi's String adapter. Reading ignores unknown keys and then calls the
 * constructor directly. No mask or reflection is needed, because the only property is required and
 * has no default.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaybackVerifyNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaybackVerifyNetwork>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("license_request")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "licenseRequest")

    override fun fromJson(reader: JsonReader): PlaybackVerifyNetwork {
        reader.beginObject()
        var licenseRequest: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, naming both the property and the JSON key. A
                // repeated key keeps the last string read.
                0 -> {
                    licenseRequest =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "licenseRequest",
                                "license_request",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // Runs after the whole object has been consumed, so a missing key is reported only once
        // every other key has been skipped.
        return PlaybackVerifyNetwork(
            licenseRequest = licenseRequest ?: throw Util.missingProperty(
                "licenseRequest",
                "license_request",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PlaybackVerifyNetwork?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Writes exactly the one key, so unknown keys skipped while reading are not carried over
        // on writing.
        writer.beginObject()
        writer.name("license_request")
        stringAdapter.toJson(writer, value_.licenseRequest)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PlaybackVerifyNetwork").append(')')
    }
}
