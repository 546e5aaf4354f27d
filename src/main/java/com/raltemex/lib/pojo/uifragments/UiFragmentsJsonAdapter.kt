/*
 * Reads and writes UiFragments as an object with one optional "tabs" key and hands the list itself
 * to a List<Tab> adapter obtained from Moshi. A missing key and an explicit null both leave tabs
 * null, and any other keys are skipped.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Please, don't put anything here, it's auto-generated class
 */
class UiFragmentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiFragments>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tabs")

  /**
   * Built from a parameterized List<Tab> type so that Moshi picks its collection adapter, which in
   * turn looks up the adapter for Tab.
   */
  private val nullableListOfTabAdapter: JsonAdapter<List<Tab>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tab::class.java), emptySet(),
      "tabs")

  override fun fromJson(reader: JsonReader): UiFragments {
    var tabs: List<Tab>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tabs = nullableListOfTabAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiFragments(
        tabs = tabs)
  }

  override fun toJson(writer: JsonWriter, value: UiFragments?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabs")
    // A null list is still passed on, and whether "tabs":null appears depends on the writer's
    // serializeNulls setting.
    nullableListOfTabAdapter.toJson(writer, value.tabs)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UiFragments)"
}
