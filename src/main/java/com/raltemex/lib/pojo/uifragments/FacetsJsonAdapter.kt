/*
 * Converts Facets to and from JSON, decoding all four keys through one nullable List<FilterOption>
 * adapter taken from the Moshi instance. fromJson accepts the keys in any order and skips unknown
 * keys. A missing or null key leaves a null list, not an empty one. toJson writes the four keys in
 * a fixed order. Null lists are written or dropped according to the writer's serializeNulls
 * setting.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FacetsJsonAdapter(moshi: Moshi) : JsonAdapter<Facets>() {
  override fun toString(): String = "GeneratedJsonAdapter(Facets)"
  private val options: JsonReader.Options =
      JsonReader.Options.of("time_frames", "categories", "competitions", "switcher")
  /**
   * Each FilterOption is decoded by whatever adapter the given Moshi instance provides.
   * "timeFrames" only labels this adapter, even though all four fields share it.
   */
  private val nullableListOfFilterOptionAdapter: JsonAdapter<List<FilterOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterOption::class.java),
      `emptySet`(), "timeFrames")

  override fun fromJson(reader: JsonReader): Facets {
    var timeFrames: List<FilterOption>? = null
    var categories: List<FilterOption>? = null
    var competitions: List<FilterOption>? = null
    var switcher: List<FilterOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        0 -> timeFrames = nullableListOfFilterOptionAdapter.fromJson(reader)
        1 -> categories = nullableListOfFilterOptionAdapter.fromJson(reader)
        2 -> competitions = nullableListOfFilterOptionAdapter.fromJson(reader)
        3 -> switcher = nullableListOfFilterOptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Facets(
        timeFrames = timeFrames,
        categories = categories,
        competitions = competitions,
        switcher = switcher
    )
  }

  override fun toJson(writer: JsonWriter, value_: Facets?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time_frames")
    nullableListOfFilterOptionAdapter.toJson(writer, value_.timeFrames)
    writer.name("categories")
    nullableListOfFilterOptionAdapter.toJson(writer, value_.categories)
    writer.name("competitions")
    nullableListOfFilterOptionAdapter.toJson(writer, value_.competitions)
    writer.name("switcher")
    nullableListOfFilterOptionAdapter.toJson(writer, value_.switcher)
    writer.endObject()
  }
}
