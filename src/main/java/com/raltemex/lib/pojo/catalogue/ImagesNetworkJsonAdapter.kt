/*
 * Reads and writes ImagesNetwork JSON objects with Moshi, sharing one nullable String adapter for
 * the main, homepage and icon keys. fromJson clears one mask bit for each key it meets and skips
 * unknown keys. When all three keys were present it calls the constructor directly. Otherwise it
 * uses a cached reflective constructor, so absent keys take the class defaults.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ImagesNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<ImagesNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("main", "homepage", "icon")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "main")

  /**
   * Set by the first fromJson call that lacks a key, and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<ImagesNetwork>? = null

  public override fun fromJson(reader: JsonReader): ImagesNetwork {
    var main: String? = null
    var homepage: String? = null
    var icon: String? = null
    // Bits 0 to 2 stand for main, homepage and icon; a bit stays set only if that key never
    // appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // main
          main = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          // homepage
          homepage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          // icon
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. With only icon present the mask is 0xfffffffb,
    // so the reflective path fills main and homepage from their defaults, which are null here.
    if (mask0 == 0xfffffff8.toInt()) {
      return ImagesNetwork(
          main, homepage, icon
      )
    } else {
      // The parameters are the three strings, the int mask and the marker type, in that order,
      // matching the newInstance call below.
      val localConstructor: Constructor<ImagesNetwork> = this.constructorRef ?: ImagesNetwork::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(main, homepage, icon, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ImagesNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main")
    nullableStringAdapter.toJson(writer, value_.main)
    writer.name("homepage")
    nullableStringAdapter.toJson(writer, value_.homepage)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the text built here.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ImagesNetwork").append(')') }
}
