/*
 * Reads and writes Assets as a JSON object with Moshi, handing each value to an Int, list or
 * Facets adapter that is built once from the Moshi instance. fromJson gathers fields into nullable
 * locals while it walks the object, skips unknown keys, and builds Assets only after endObject. A
 * null value or a missing key each raise a JsonDataException. toJson writes all five keys in a
 * fixed order and rejects a null Assets.
 */
package com.raltemex.lib.pojo.catalogue

import com.raltemex.lib.pojo.catalogue.facets.Facets
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssetsJsonAdapter(moshi: Moshi) : JsonAdapter<Assets>() {
  /**
   * selectName returns the position of the matched key in this list, so the order must match the
   * when branches in fromJson (0 is total through 4 is facets).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "count", "remaining",
      "items", "facets")

  /**
   * One Int adapter serves total, count and remaining.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  private val listOfAssetNetworkAdapter: JsonAdapter<List<AssetNetwork>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssetNetwork::class.java),
      emptySet(), "items")

  private val facetsAdapter: JsonAdapter<Facets> = moshi.adapter(Facets::class.java, emptySet(),
      "facets")

  override fun fromJson(reader: JsonReader): Assets {
    var total: Int? = null
    var count: Int? = null
    var remaining: Int? = null
    var items: List<AssetNetwork>? = null
    var facets: Facets? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> total = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("total", "total", reader)
        1 -> count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "count", reader)
        2 -> remaining = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("remaining", "remaining", reader)
        3 -> items = listOfAssetNetworkAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        4 -> facets = facetsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("facets", "facets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen with a null value already failed inside the loop through unexpectedNull. A key
    // never seen leaves its local null and fails here through missingProperty.
    return Assets(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        remaining = remaining ?: throw Util.missingProperty("remaining", "remaining", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        facets = facets ?: throw Util.missingProperty("facets", "facets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Assets?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("remaining")
    intAdapter.toJson(writer, value.remaining)
    writer.name("items")
    listOfAssetNetworkAdapter.toJson(writer, value.items)
    writer.name("facets")
    facetsAdapter.toJson(writer, value.facets)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Assets").append(')') }
}
