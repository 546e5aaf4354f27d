/*
 * Converts AssetListNetwork to and from JSON with Moshi, where every key is optional and absent
 * keys take the defaults declared on the data class. fromJson records which keys appeared in a
 * bitmask. If all five appeared, it calls the public constructor directly. Otherwise it uses
 * reflection to call the constructor that takes the mask and applies defaults for the missing
 * keys, caching that constructor after the first lookup. toJson writes all five keys, with items
 * and facets possibly null.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [AssetListNetwork] with [Moshi].
 */
class AssetListNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<AssetListNetwork?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "count", "remaining",
      "items", "facets")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  private val listOfAssetNetworkAdapter: JsonAdapter<List<AssetNetwork>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssetNetwork::class.java),
      emptySet(), "items")

  private val facetListNetworkAdapter: JsonAdapter<FacetListNetwork?> =
      moshi.adapter(FacetListNetwork::class.java, emptySet(), "facetList")

  /**
   * Filled lazily by fromJson; volatile makes a stored constructor visible to other threads, and a
   * race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AssetListNetwork>? = null

  override fun fromJson(reader: JsonReader): AssetListNetwork {
    var total: Int = 0
    var count: Int = 0
    var remaining: Int = 0
    var items: List<AssetNetwork>? = null
    var facetList: FacetListNetwork? = null
    // Starts with all bits set, and each key seen clears its own bit, from bit 0 for total to bit
    // 4 for facets. Bits still set mark parameters that need their default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          remaining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining",
              "remaining", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // Unlike the int keys, items and facets accept JSON null and store it, still clearing
          // their bit so the explicit null is passed instead of the default.
          items = listOfAssetNetworkAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          facetList = facetListNetworkAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffe0 only when all five low bits are cleared. With {"total":3} alone,
    // the mask is 0xfffffffe, and the reflective path supplies defaults for count, remaining,
    // items and facets.
    if (mask == 0xffffffe0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AssetListNetwork(
          total = total,
          count = count,
          remaining = remaining,
          items = items,
          facetList = facetList
      )
    }
    val localConstructor: Constructor<AssetListNetwork> = this.constructorRef ?:
        AssetListNetwork::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
            Int::class.java, List::class.java, FacetListNetwork::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Argument order matches the lookup above: the five values, then the mask, then null for the
    // marker; values at set bits are replaced by their defaults.
    return localConstructor.newInstance(
        total,
        count,
        remaining,
        items,
        facetList,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: AssetListNetwork?) {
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
    facetListNetworkAdapter.toJson(writer, value.facetList)
    writer.endObject()
  }

  override fun toString() = buildString(capacity = 38) {
    append("GeneratedJsonAdapter(").append("AssetListNetwork").append(')')
  }
}
