/*
 * Converts Anchor to and from a JSON object with the keys title, start_datetime and end_datetime.
 * fromJson reads the keys in any order into local nullables and skips unknown keys. All three keys
 * are then required. A JSON null throws unexpectedNull as soon as it is read, while an absent key
 * throws missingProperty after endObject. Both dates go through one Date adapter taken from the
 * given Moshi instance, so their text format is whatever that adapter uses. toJson writes the
 * three keys in a fixed order.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class AnchorJsonAdapter(moshi: Moshi) : JsonAdapter<Anchor>() {
  override fun toString(): String = "GeneratedJsonAdapter(Anchor)"
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "start_datetime", "end_datetime")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      `emptySet`(), "title")
  /**
   * The start and end fields share this adapter; "start" only labels it.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, `emptySet`(),
      "start")

  override fun fromJson(reader: JsonReader): Anchor {
    var title: String? = null
    var start: Date? = null
    var end: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        }
        1 -> {
            // Errors report the Kotlin property name and the JSON key separately, for example
            // "start" and "start_datetime".
            start = dateAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start_datetime",
                reader)
        }
        2 -> {
            end = dateAdapter.fromJson(reader) ?: throw unexpectedNull("end", "end_datetime",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Anchor(
        title = title ?: throw missingProperty("title", "title", reader),
        start = start ?: throw missingProperty("start", "start_datetime", reader),
        end = end ?: throw missingProperty("end", "end_datetime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Anchor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("start_datetime")
    dateAdapter.toJson(writer, value_.start)
    writer.name("end_datetime")
    dateAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
