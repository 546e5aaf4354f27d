/*
 * Converts LanguageNetwork to and from JSON with both keys mandatory. fromJson fails as soon as a
 * key carries null. After the object closes, it fails for any key that never appeared. No defaults
 * constructor is needed because neither property has a default.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LanguageNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "iso_639_3")

  /**
   * A JSON null still comes back as null from this adapter, so the elvis operators in fromJson
   * turn it into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): LanguageNetwork {
    var name: String? = null
    var iso6393: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull takes the property name and then the JSON name, so the error names both
        // along with the reader path.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> iso6393 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso6393",
            "iso_639_3", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing-key error is raised only once the whole
    // object has been consumed.
    return LanguageNetwork(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        iso6393 = iso6393 ?: throw Util.missingProperty("iso6393", "iso_639_3", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LanguageNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("iso_639_3")
    stringAdapter.toJson(writer, value_.iso6393)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LanguageNetwork").append(')') }
}
