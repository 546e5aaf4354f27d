/*
 * Converts Action to and from JSON with Moshi's streaming reader and writer. fromJson reads each
 * key, matches it against a fixed options table and sends the value through one shared nullable
 * string adapter into a local variable. It builds Action only after the object closes. toJson
 * writes the five keys in a fixed order, and the options order must stay aligned with the when
 * branches.
 */
package com.raltemex.lib.pojo.preflight

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "message", "button_text", "button_link", "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): Action {
    var name: String? = null
    var message: String? = null
    var buttonText: String? = null
    var buttonLink: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, or -1 for an unlisted key, and a repeated
      // key overwrites the earlier value; {"name":"a","x":1} yields name = "a", skips x and leaves
      // the rest null.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> buttonText = nullableStringAdapter.fromJson(reader)
        3 -> buttonLink = nullableStringAdapter.fromJson(reader)
        4 -> link = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Action(
        name = name,
        message = message,
        buttonText = buttonText,
        buttonLink = buttonLink,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value: Action?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("button_text")
    nullableStringAdapter.toJson(writer, value.buttonText)
    writer.name("button_link")
    nullableStringAdapter.toJson(writer, value.buttonLink)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 6 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')') }
}
