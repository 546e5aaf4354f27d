/*
 * Converts a download-record JSON object to and from RemoteDownloadItem, using snake_case keys for
 * its eleven properties. The constructor fetches one delegate adapter per value type from the
 * given Moshi, so each of those adapters must be resolvable there. fromJson streams the object
 * into nullable locals, then rejects any record lacking one of its six required values; toJson
 * writes all eleven keys in a fixed order.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class RemoteDownloadItemJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteDownloadItem>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson rely on
   * that position; for example "state" yields 4. Reordering these keys means renumbering the
   * branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("download_id",
      "user_id",
      "asset_id",
      "device_id",
      "state",
      "progress",
      "created_at",
      "updated_at",
      "expires_at",
      "available_events",
      "view_validity")
  /**
   * Shared by the four required text fields; the last argument only names the field in lookup
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "deviceId")
  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null can come back as null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "progress")
  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
   * registered or building this adapter fails.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "createdAt")
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter<Date?>(Date::class.java, emptySet(), "expiresAt")
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "availableEvents")
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "viewValidity")

  override fun toString(): String {
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("RemoteDownloadItem").append(')')
    }
  }

  /**
   * A required value that arrives as JSON null fails at once through unexpectedNull, while one
   * never seen fails after the object ends through missingProperty; a repeated key simply
   * overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): RemoteDownloadItem {
    var id: String? = null
    var userId: String? = null
    var assetId: String? = null
    var deviceId: String? = null
    var state: String? = null
    var progress: Int? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var expiresAt: Date? = null
    var availableEvents: List<String>? = null
    var viewValidity: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "download_id", reader)
          }
        }
        1 -> {
          userId = stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "user_id", reader)
          }
        }
        2 -> {
          assetId = stringAdapter.fromJson(reader)
          if (assetId == null) {
            throw Util.unexpectedNull("assetId", "asset_id", reader)
          }
        }
        3 -> {
          // Optional fields end up null either from a JSON null or from the key being absent, and
          // the two cases are not told apart.
          deviceId = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          state = stringAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
        }
        5 -> {
          progress = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          createdAt = dateAdapter.fromJson(reader)
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "created_at", reader)
          }
        }
        7 -> {
          updatedAt = dateAdapter.fromJson(reader)
          if (updatedAt == null) {
            throw Util.unexpectedNull("updatedAt", "updated_at", reader)
          }
        }
        8 -> {
          expiresAt = nullableDateAdapter.fromJson(reader)
        }
        9 -> {
          availableEvents = nullableListOfStringAdapter.fromJson(reader)
        }
        10 -> {
          viewValidity = nullableLongAdapter.fromJson(reader)
        }
        -1 -> {
          // Keys outside the options list are dropped together with their whole value, nested
          // objects included, so extra keys do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: {"download_id":"a","user_id":"u"} gets through the loop but fails below at
    // asset_id, the first missing required value in check order.
    if (id == null) {
      throw Util.missingProperty("id", "download_id", reader)
    }
    if (userId == null) {
      throw Util.missingProperty("userId", "user_id", reader)
    }
    if (assetId == null) {
      throw Util.missingProperty("assetId", "asset_id", reader)
    }
    if (state == null) {
      throw Util.missingProperty("state", "state", reader)
    }
    if (createdAt == null) {
      throw Util.missingProperty("createdAt", "created_at", reader)
    }
    if (updatedAt == null) {
      throw Util.missingProperty("updatedAt", "updated_at", reader)
    }
    // Smart casts let the checked locals pass as non-null; optional values stay null when their
    // key never appeared.
    return RemoteDownloadItem(id, userId, assetId, deviceId, state, progress, createdAt, updatedAt,
        expiresAt, availableEvents, viewValidity)
  }

  override fun toJson(writer: JsonWriter, value: RemoteDownloadItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("download_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("asset_id")
    stringAdapter.toJson(writer, value.assetId)
    writer.name("device_id")
    // Optional nulls are written as nullValue; whether the key then appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.deviceId)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("progress")
    nullableIntAdapter.toJson(writer, value.progress)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value.updatedAt)
    writer.name("expires_at")
    nullableDateAdapter.toJson(writer, value.expiresAt)
    writer.name("available_events")
    nullableListOfStringAdapter.toJson(writer, value.availableEvents)
    writer.name("view_validity")
    nullableLongAdapter.toJson(writer, value.viewValidity)
    writer.endObject()
  }
}
