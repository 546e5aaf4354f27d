/*
 * Converts Request to and from JSON with Moshi's streaming API. fromJson collects each known key
 * into a nullable local and skips unknown keys. Only after the object closes does it check that
 * timestamp was seen, and then it builds Request. The constructor resolves three child adapters
 * once, for Long, nullable String and nullable List<String>, and every call shares them. toJson
 * writes all nine keys in the order of options.
 */
package com.raltemex.lib.pojo.preflight

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequestJsonAdapter(moshi: Moshi) : JsonAdapter<Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "version",
      "content_country", "verified_country", "lang", "store", "device_code", "os", "drm")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  /**
   * The list adapter is requested with a parameterized List<String> type, because List::class.java
   * alone carries no element type.
   */
  private val nullableListOfStringAdapter:
      JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "drm")

  override fun fromJson(reader: JsonReader): Request {
    // timestamp starts as Long? so that its absence stays detectable until the object ends.
    var timestamp: Long? = null
    var version: String? = null
    var contentCountry: String? = null
    var verifiedCountry: String? = null
    var lang: String? = null
    var store: String? = null
    var deviceCode: String? = null
    var os: String? = null
    var drm: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timestamp = longAdapter.fromJson(reader)
          // An explicit JSON null for timestamp is rejected here, and the error names both the
          // property and the JSON key.
          if (timestamp == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
          }
        }
        1 -> version = nullableStringAdapter.fromJson(reader)
        2 -> contentCountry = nullableStringAdapter.fromJson(reader)
        3 -> verifiedCountry = nullableStringAdapter.fromJson(reader)
        4 -> lang = nullableStringAdapter.fromJson(reader)
        5 -> store = nullableStringAdapter.fromJson(reader)
        6 -> deviceCode = nullableStringAdapter.fromJson(reader)
        7 -> os = nullableStringAdapter.fromJson(reader)
        8 -> drm = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing timestamp fails only here, after the whole object has been consumed:
    // {"version":"1"} throws, while {"timestamp":0} yields Request with timestamp 0 and every
    // other field null.
    return Request(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        version = version,
        contentCountry = contentCountry,
        verifiedCountry = verifiedCountry,
        lang = lang,
        store = store,
        deviceCode = deviceCode,
        os = os,
        drm = drm
    )
  }

  override fun toJson(writer: JsonWriter, value: Request?) {
    // Null Request values are refused; a caller that needs them uses the nullSafe wrapper named in
    // the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value.version)
    writer.name("content_country")
    nullableStringAdapter.toJson(writer, value.contentCountry)
    writer.name("verified_country")
    nullableStringAdapter.toJson(writer, value.verifiedCountry)
    writer.name("lang")
    nullableStringAdapter.toJson(writer, value.lang)
    writer.name("store")
    nullableStringAdapter.toJson(writer, value.store)
    writer.name("device_code")
    nullableStringAdapter.toJson(writer, value.deviceCode)
    writer.name("os")
    nullableStringAdapter.toJson(writer, value.os)
    writer.name("drm")
    nullableListOfStringAdapter.toJson(writer, value.drm)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Request").append(')') }
}
