/*
 * Reads and writes Governor as a JSON object with the keys "tests" and "features". Both keys are
 * decoded through one shared map adapter. fromJson stores each key in a local nullable and skips
 * unknown keys. It builds Governor only after endObject, so a JSON null value or an absent key
 * throws rather than giving an empty map. toJson always writes both keys, in a fixed order.
 */
package com.raltemex.lib.pojo.tests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GovernorJsonAdapter(moshi: Moshi) : JsonAdapter<Governor>() {
  override fun toString(): String = "GeneratedJsonAdapter(Governor)"
  private val options: JsonReader.Options =
      JsonReader.Options.of("tests", "features")
  /**
   * The "tests" argument only labels this adapter; the same instance also decodes and encodes
   * "features".
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java), `emptySet`(), "tests")

  override fun fromJson(reader: JsonReader): Governor {
    var tests: Map<String, String>? = null
    var features: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            tests = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("tests",
                "tests", reader)
        }
        1 -> {
            features = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("features",
                "features", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins, because each match overwrites the local
    // variable.
    return Governor(
        tests = tests ?: throw missingProperty("tests", "tests", reader),
        features = features ?: throw missingProperty("features", "features", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Governor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tests")
    mapOfStringStringAdapter.toJson(writer, value_.tests)
    writer.name("features")
    mapOfStringStringAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
