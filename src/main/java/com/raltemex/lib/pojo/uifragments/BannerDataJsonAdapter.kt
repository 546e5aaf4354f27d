/*
 * Converts BannerData to and from JSON with three nullable adapters: one for the four strings, one
 * for the Boolean and one for the image list. Every field is nullable, so fromJson never rejects a
 * missing or null key. An absent key leaves its field null, and unknown keys are skipped. toJson
 * names all six keys every time. Whether keys with null values appear in the output depends on the
 * writer's serializeNulls setting.
 */
package com.raltemex.lib.pojo.uifragments

import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannerDataJsonAdapter(moshi: Moshi) : JsonAdapter<BannerData>() {
  override fun toString(): String = "GeneratedJsonAdapter(BannerData)"
  private val options: JsonReader.Options = JsonReader.Options.of(
      "headline", "subtext", "link", "button_text", "button_show_icon", "images"
  )
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "headline")
  /**
   * javaObjectType requests the boxed java.lang.Boolean, which can hold a JSON null; the primitive
   * boolean class cannot.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "buttonShowIcon")
  private val nullableListOfImageNetworkAdapter: JsonAdapter<List<ImageNetwork>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageNetwork::class.java),
      emptySet(), "images")

  override fun fromJson(reader: JsonReader): BannerData {
    var headline: String? = null
    var subtext: String? = null
    var link: String? = null
    var buttonText: String? = null
    var buttonShowIcon: Boolean? = null
    var images: List<ImageNetwork>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // These branch indices follow the order of options: 0 is headline and 5 is images.
        // Reordering options without updating these branches would put values into the wrong
        // fields.
        0 -> headline = nullableStringAdapter.fromJson(reader)
        1 -> subtext = nullableStringAdapter.fromJson(reader)
        2 -> link = nullableStringAdapter.fromJson(reader)
        3 -> buttonText = nullableStringAdapter.fromJson(reader)
        4 -> buttonShowIcon = nullableBooleanAdapter.fromJson(reader)
        5 -> images = nullableListOfImageNetworkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannerData(
        headline = headline,
        subtext = subtext,
        link = link,
        buttonText = buttonText,
        buttonShowIcon = buttonShowIcon,
        images = images
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannerData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value_.headline)
    writer.name("subtext")
    nullableStringAdapter.toJson(writer, value_.subtext)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("button_text")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("button_show_icon")
    nullableBooleanAdapter.toJson(writer, value_.buttonShowIcon)
    writer.name("images")
    nullableListOfImageNetworkAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
