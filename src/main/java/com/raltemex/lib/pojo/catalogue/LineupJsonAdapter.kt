/*
 * Maps Lineup to and from JSON; the property name travels under the key team, and lineup under its
 * own name. Both keys are required: a null value fails while reading, and a missing key fails
 * after the object ends. A parameterized List<String> adapter from Moshi handles the array.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LineupJsonAdapter(moshi: Moshi) : JsonAdapter<Lineup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("team", "lineup")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Types.newParameterizedType builds the List<String> type at runtime, because the generic
   * argument is erased from List::class.java.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "lineup")

  public override fun fromJson(reader: JsonReader): Lineup {
    var team: String? = null
    var lineup: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> team = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "team",
            reader)
        1 -> lineup = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineup",
            "lineup", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local variable team feeds the name parameter; the error messages give the property name
    // first and the JSON key second.
    return Lineup(
        name = team ?: throw Util.missingProperty("name", "team", reader),
        lineup = lineup ?: throw Util.missingProperty("lineup", "lineup", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Lineup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("team")
    stringAdapter.toJson(writer, value_.name)
    writer.name("lineup")
    listOfStringAdapter.toJson(writer, value_.lineup)
    writer.endObject()
  }

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Lineup").append(')') }
}
