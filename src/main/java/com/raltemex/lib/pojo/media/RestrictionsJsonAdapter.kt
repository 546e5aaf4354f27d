/*
 * Reads and writes Restrictions as a JSON object with the keys drm_security_level and
 * drm_hdcp_level. fromJson walks the object, skips unknown keys and records in a bit mask which
 * known keys appeared. If both keys appeared it calls the plain constructor; if either was absent
 * it calls a reflected constructor that takes the mask, so the class defaults fill the gaps.
 * toJson always writes both keys.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<Restrictions>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "drm_security_level", "drm_hdcp_level")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "securityLevel")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "hdcpLevel")

  @Volatile
  private var constructorRef: Constructor<Restrictions>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Restrictions)"

  override fun fromJson(reader: JsonReader): Restrictions {
    var securityLevel: Int? = null
    var hdcpLevel: String? = null
    // Every bit starts set; clearing bit 0 marks drm_security_level as seen, and clearing bit 1
    // marks drm_hdcp_level.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          securityLevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          hdcpLevel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared. For example, input {"drm_security_level": 1}
    // leaves the mask at -2, so it takes the reflective branch.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Restrictions(
          securityLevel = securityLevel,
          hdcpLevel = hdcpLevel
      )
    } else {
      // The constructor is the one Kotlin adds for default values. It is looked up once and cached
      // in the volatile field; a race only repeats the lookup.
      val localConstructor: Constructor<Restrictions> = this.constructorRef ?:
          Restrictions::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          securityLevel,
          hdcpLevel,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Restrictions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drm_security_level")
    nullableIntAdapter.toJson(writer, value_.securityLevel)
    writer.name("drm_hdcp_level")
    nullableStringAdapter.toJson(writer, value_.hdcpLevel)
    writer.endObject()
  }
}
