/*
 * Reads and writes UpgradeFeature as a JSON object with the required string keys description and
 * title, both handled by one String delegate from Moshi. fromJson collects the two values in any
 * key order, skips unknown keys, and builds the object after the closing brace, failing on a null
 * value or an absent key. toJson always writes both keys, description first.
 */
package com.raltemex.lib.pojo.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [UpgradeFeature] with [Moshi].
 */
class UpgradeFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<UpgradeFeature?>() {
  /**
   * Index 0 maps to description and 1 to title in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun fromJson(reader: JsonReader): UpgradeFeature {
    var description: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"title":"x"} the loop ends with description still null, so construction throws
    // missingProperty for description before title is checked.
    val result = UpgradeFeature(
        description = description ?: throw Util.missingProperty("description", "description", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: UpgradeFeature?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString() = buildString(capacity = 36) {
    append("GeneratedJsonAdapter(").append("UpgradeFeature").append(')')
  }
}
