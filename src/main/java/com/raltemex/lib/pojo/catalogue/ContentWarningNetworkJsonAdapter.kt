/*
 * Converts a content warning JSON object to and from ContentWarningNetwork with Moshi, using the
 * @Json snake_case names. Only timeout has a default, so the bit mask in fromJson tracks just that
 * field. The mask decides between the plain constructor and the reflective defaults constructor
 * cached in constructorRef.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContentWarningNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentWarningNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "text",
      "button_accept", "button_decline", "link", "timeout")

  private val contentWarningTypeAdapter: JsonAdapter<ContentWarningType> =
      moshi.adapter(ContentWarningType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "timeout")

  @Volatile
  private var constructorRef: Constructor<ContentWarningNetwork>? = null

  override fun fromJson(reader: JsonReader): ContentWarningNetwork {
    // Only bit 6, for the timeout parameter, is ever cleared here. The five string fields have no
    // defaults, so when they are absent they stay null and need no bit.
    var mask0 = -1
    var type: ContentWarningType? = null
    var title: String? = null
    var text: String? = null
    var buttonAccept: String? = null
    var buttonDecline: String? = null
    var link: String? = null
    // When timeout is absent this placeholder 0 is still passed, but its set mask bit makes the
    // defaults constructor use the declared default of 5 instead.
    var timeout: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for type throws here, while an absent type throws missingProperty after the
        // loop.
        0 -> type = contentWarningTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> buttonAccept = nullableStringAdapter.fromJson(reader)
        4 -> buttonDecline = nullableStringAdapter.fromJson(reader)
        5 -> link = nullableStringAdapter.fromJson(reader)
        6 -> {
          // timeout is a primitive Int, so an explicit JSON null is rejected rather than treated
          // like a missing field.
          timeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout", "timeout",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // For example, a payload with timeout 10 leaves mask0 = 0xffffffbf and builds directly with
    // 10. A payload without timeout keeps mask0 = -1 and goes through the reflective branch, which
    // gives timeout 5.
    return if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults were read, invoke the constructor directly
      ContentWarningNetwork(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title,
        text = text,
        buttonAccept = buttonAccept,
        buttonDecline = buttonDecline,
        link = link,
        timeout = timeout
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ContentWarningNetwork::class.java.getDeclaredConstructor(ContentWarningType::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the seven properties, the Int mask and null for the
      // DefaultConstructorMarker, the parameter shape Kotlin gives its synthetic defaults
      // constructor.
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          title,
          text,
          buttonAccept,
          buttonDecline,
          link,
          timeout,
          mask0,
          null
      )
    }
  }

  /**
   * All seven names are written in declaration order, and timeout is always written as a number
   * because it cannot be null.
   */
  override fun toJson(writer: JsonWriter, value_: ContentWarningNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    contentWarningTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("button_accept")
    nullableStringAdapter.toJson(writer, value_.buttonAccept)
    writer.name("button_decline")
    nullableStringAdapter.toJson(writer, value_.buttonDecline)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("timeout")
    intAdapter.toJson(writer, value_.timeout)
    writer.endObject()
  }

  /**
   * 43 is the exact length of GeneratedJsonAdapter(ContentWarningNetwork).
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContentWarningNetwork").append(')')
    }
}
