/*
 * Reads and writes GeolocationResponse as a JSON object with a single optional country_flags key,
 * whose value is a nullable string.
 */
package com.raltemex.lib.pojo.geolocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeolocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeolocationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("country_flags")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "countryFlags")

    override fun fromJson(reader: JsonReader): GeolocationResponse {
        reader.beginObject()

        var countryFlags: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped. A missing or null country_flags leaves countryFlags null,
            // and a repeated key keeps the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> countryFlags = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Built directly from the value that was read, which may be null.
        return GeolocationResponse(
            countryFlags = countryFlags
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeolocationResponse?) {
        // A null object is rejected with an exception instead of being written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() " +
                "to write nullable values.")
        writer.beginObject()
        writer.name("country_flags")
        nullableStringAdapter.toJson(writer, value_.countryFlags)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 = 21 for "GeneratedJsonAdapter(" + 19 for "GeolocationResponse" + 1 for ')'.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("GeolocationResponse").append(')')
        return sb.toString()
    }
}
