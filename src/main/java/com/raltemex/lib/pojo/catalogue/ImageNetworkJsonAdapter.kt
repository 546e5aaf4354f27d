/*
 * Converts between JSON objects and ImageNetwork values using Moshi. fromJson reads keys in any
 * order and matches each against the fixed options table. It hands each value to a per-type
 * adapter: the string fields share one, language goes through the LanguageNetwork adapter, and
 * aspect_ratio goes through a boxed Float adapter. A bitmask records which of the ten keys were
 * present. That mask decides whether the plain constructor or a cached, reflectively found
 * defaults constructor builds the result. toJson writes all ten keys in a fixed order.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ImageNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<ImageNetwork>() {
  /**
   * The position of each name here is the index selectName returns, so this list must stay in step
   * with the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "link", "type",
      "orientation", "language", "background_color", "background_text_color", "button_text_color",
      "highlight_color", "aspect_ratio")

  /**
   * This one String adapter serves all eight string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableLanguageNetworkAdapter: JsonAdapter<LanguageNetwork?> =
      moshi.adapter(LanguageNetwork::class.java, emptySet(), "language")

  /**
   * The boxed Float class lets a JSON null decode to a null aspectRatio instead of failing on a
   * primitive.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "aspectRatio")

  @Volatile
  private var constructorRef: Constructor<ImageNetwork>? = null

  public override fun fromJson(reader: JsonReader): ImageNetwork {
    var id: String? = null
    var link: String? = null
    var type: String? = null
    var orientation: String? = null
    var language: LanguageNetwork? = null
    var backgroundColor: String? = null
    var backgroundTextColor: String? = null
    var buttonTextColor: String? = null
    var highlightColor: String? = null
    var aspectRatio: Float? = null
    // Each of the low ten bits starts set and is cleared when its key is read, even when the value
    // is null, so an explicit null still replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          // link
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          // type
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          // orientation
          orientation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          // language
          language = nullableLanguageNetworkAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          // backgroundColor
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020).inv()
        }
        6 -> {
          // backgroundTextColor
          backgroundTextColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040).inv()
        }
        7 -> {
          // buttonTextColor
          buttonTextColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000080).inv()
        }
        8 -> {
          // highlightColor
          highlightColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000100).inv()
        }
        9 -> {
          // aspectRatio
          aspectRatio = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000200).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all ten keys are present, bits 0 through 9 are cleared, leaving 0xfffffc00. For
    // example, a body with only id and link gives -1 with bits 0 and 1 cleared, which is
    // 0xfffffffc, so the else branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      return ImageNetwork(
          id, link, type, orientation, language, backgroundColor, backgroundTextColor,
          buttonTextColor, highlightColor, aspectRatio
      )
    } else {
      // Kotlin's defaults constructor takes the ten values, the int mask and a marker; each
      // parameter whose bit is still set gets ImageNetwork's declared default instead of the
      // passed null.
      val localConstructor: Constructor<ImageNetwork> = this.constructorRef ?: ImageNetwork::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, LanguageNetwork::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(id, link, type, orientation, language, backgroundColor,
          backgroundTextColor, buttonTextColor, highlightColor, aspectRatio, mask0, /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Every key is written, including those whose value is null; whether a null pair reaches the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ImageNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("orientation")
    nullableStringAdapter.toJson(writer, value_.orientation)
    writer.name("language")
    nullableLanguageNetworkAdapter.toJson(writer, value_.language)
    writer.name("background_color")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("background_text_color")
    nullableStringAdapter.toJson(writer, value_.backgroundTextColor)
    writer.name("button_text_color")
    nullableStringAdapter.toJson(writer, value_.buttonTextColor)
    writer.name("highlight_color")
    nullableStringAdapter.toJson(writer, value_.highlightColor)
    writer.name("aspect_ratio")
    nullableFloatAdapter.toJson(writer, value_.aspectRatio)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the text built here.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ImageNetwork").append(')') }
}
