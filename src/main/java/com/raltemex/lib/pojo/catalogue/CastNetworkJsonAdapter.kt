/*
 * Converts CastNetwork to and from JSON with Moshi and accepts an absent or null name. fromJson
 * records in a bitmask whether the name key appeared. If it did, it calls the primary constructor,
 * and otherwise it uses the Kotlin defaults constructor through reflection so the declared default
 * applies.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CastNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<CastNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<CastNetwork>? = null

  override fun fromJson(reader: JsonReader): CastNetwork {
    var name: String? = null
    // Bits stay set for properties that were absent and take their default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask starts at -1 with all bits set, and clearing bit 0 for name gives -2, which means every
    // parameter was supplied.
    if (mask == -2) {
      return CastNetwork(name)
    }
    if (constructorRef == null) {
      // Look up the synthetic defaults constructor once and cache it.
      constructorRef = CastNetwork::class.java.getDeclaredConstructor(String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
    }
    // When name is absent, mask stays -1 and tells the defaults constructor to use the default for
    // bit 0. The trailing null fills the marker parameter.
    return constructorRef!!.newInstance(name, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: CastNetwork?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CastNetwork").append(')') }
}
