/*
 * Reads and writes ClassicLicenseResponse as a JSON object with a single license_request string.
 * fromJson matches keys against precompiled options and skips unknown names with their values. It
 * throws on a null or missing license_request. toJson writes only that key and rejects a null
 * value.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ClassicLicenseResponse].
 */
class ClassicLicenseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClassicLicenseResponse>() {
  private val options = JsonReader.Options.of("license_request")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "licenseRequest")

  override fun toString(): String = "GeneratedJsonAdapter(ClassicLicenseResponse)"

  override fun fromJson(reader: JsonReader): ClassicLicenseResponse {
    var licenseRequest: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails immediately, and if the key repeats, the last value wins.
        0 -> licenseRequest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenseRequest", "license_request", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is fully consumed before a missing key is reported.
    return ClassicLicenseResponse(licenseRequest
                                  ?: throw Util.missingProperty("licenseRequest", "license_request", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClassicLicenseResponse?) {
    // Nullable values must go through a nullSafe wrapper, since this adapter refuses null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license_request")
    stringAdapter.toJson(writer, value_.licenseRequest)
    writer.endObject()
  }
}
