/*
 * Reads and writes WatchNext as a four-key JSON object. fromJson routes each value by its options
 * index to a delegate adapter. It rejects explicit nulls for asset_id and watch_next_type and
 * requires both keys to appear. toJson writes all four keys in a fixed order.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WatchNextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WatchNext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("asset_id", "watch_next_type",
      "position", "last_engagement_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assetId")

  private val watchNextTypeAdapter: JsonAdapter<WatchNextType> =
      moshi.adapter(WatchNextType::class.java, emptySet(), "type")

  /**
   * Boxed Int, so a JSON null becomes null; a non-integer number such as 1.5 still fails.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "lastEngagementTime")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("WatchNext").append(')') }

  /**
   * Keys may arrive in any order, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): WatchNext {
    var assetId: String? = null
    var type: WatchNextType? = null
    var position: Int? = null
    var lastEngagementTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "asset_id": null throws immediately, naming both the Kotlin property and
          // the JSON key.
          assetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId",
              "asset_id", reader)
        }
        1 -> {
          // A string outside the WatchNextType names also fails, inside the enum adapter.
          type = watchNextTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "watch_next_type", reader)
        }
        2 -> position = nullableIntAdapter.fromJson(reader)
        3 -> lastEngagementTime = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared reaches here as null and throws missingProperty; for example,
    // {"asset_id":"a"} fails on watch_next_type.
    return WatchNext(
        assetId = assetId ?: throw Util.missingProperty("assetId", "asset_id", reader),
        type = type ?: throw Util.missingProperty("type", "watch_next_type", reader),
        position = position,
        lastEngagementTime = lastEngagementTime
    )
  }

  /**
   * This rejects only a null WatchNext; a null position or time goes to its nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value: WatchNext?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asset_id")
    stringAdapter.toJson(writer, value.assetId)
    writer.name("watch_next_type")
    watchNextTypeAdapter.toJson(writer, value.type)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value.position)
    writer.name("last_engagement_time")
    nullableLongAdapter.toJson(writer, value.lastEngagementTime)
    writer.endObject()
  }
}
