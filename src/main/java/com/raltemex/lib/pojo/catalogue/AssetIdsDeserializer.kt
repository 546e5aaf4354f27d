/*
 * Moshi adapter that reads a JSON array of strings into AssetIds, keeping array order; an empty
 * array gives AssetIds with an empty list.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Moshi deserializer for [AssetIds].
 */
class AssetIdsDeserializer {
  @FromJson fun deserialize(reader: JsonReader): AssetIds {
    val ids = mutableListOf<String>()
    reader.beginArray()
    while (reader.hasNext()) {
      val value: String = reader.nextString()
      ids.add(value)
    }
    reader.endArray()
    return AssetIds(ids)
  }

  @ToJson fun toJson(assetIds: AssetIds): String = throw IllegalStateException("toJson AssetIds" +
      " not implemented")
}
