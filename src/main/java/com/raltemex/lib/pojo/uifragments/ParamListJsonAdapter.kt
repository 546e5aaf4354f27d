/*
 * Converts a flat JSON object of string members to and from an ordered list of Param entries, one
 * per member, in document order.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi adapter for Params JSON object.
 */
class ParamListJsonAdapter : JsonAdapter<List<Param>>() {
  override fun fromJson(reader: JsonReader): List<Param>? {
    val paramList = mutableListOf<Param>()
    reader.beginObject()
    while (reader.hasNext()) {
      val name = reader.nextName()
      // nextString also returns numbers as text but throws on null, booleans or nested values;
      // repeated names give repeated entries.
      val value = reader.nextString()
      paramList.add(Param(name, value))
    }
    reader.endObject()
    return paramList
  }

  override fun toJson(writer: JsonWriter, paramList: List<Param>?) {
    if (paramList != null) {
      writer.beginObject()
      paramList.forEach { param ->
        writer.name(param.name)
        writer.value(param.value)
      }
      writer.endObject()
    } else {
      writer.nullValue()
    }
  }
}
