/*
 * Converts PlayLive to and from a JSON object with five required string keys. fromJson streams the
 * object and maps each key to an index through the options table. It keeps the values in local
 * nullables and builds PlayLive only after endObject, so any absent or null key throws
 * JsonDataException. toJson writes all five keys in a fixed order, using one shared String adapter
 * for every field.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Please, don't put anything here, it's auto-generated class
 */
class PlayLiveJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayLive>() {
  /**
   * Names are matched by position, so the indices 0–4 that selectName returns here must stay in
   * step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packaging_task_id",
      "session_id", "url", "encoding", "usage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "packagingTaskId")

  override fun fromJson(reader: JsonReader): PlayLive {
    var packagingTaskId: String? = null
    var sessionId: String? = null
    var url: String? = null
    var encoding: String? = null
    var usage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any unlisted key gives -1, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while a missing key is only reported after the
        // loop.
        0 -> packagingTaskId = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'packagingTaskId' was null at ${reader.path}")
        1 -> sessionId = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'sessionId' was null at ${reader.path}")
        2 -> url = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'url' was null at ${reader.path}")
        3 -> encoding = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'encoding' was null at ${reader.path}")
        4 -> usage = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'usage' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested object or array, so reading resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked left to right, so an object lacking both url and usage reports url.
    return PlayLive(
        packagingTaskId = packagingTaskId ?: throw
            JsonDataException("Required property 'packagingTaskId' missing at ${reader.path}"),
        sessionId = sessionId ?: throw
            JsonDataException("Required property 'sessionId' missing at ${reader.path}"),
        url = url ?: throw
            JsonDataException("Required property 'url' missing at ${reader.path}"),
        encoding = encoding ?: throw
            JsonDataException("Required property 'encoding' missing at ${reader.path}"),
        usage = usage ?: throw
            JsonDataException("Required property 'usage' missing at ${reader.path}"))
  }

  override fun toJson(writer: JsonWriter, value: PlayLive?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order follows the options order.
    writer.beginObject()
    writer.name("packaging_task_id")
    stringAdapter.toJson(writer, value.packagingTaskId)
    writer.name("session_id")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("encoding")
    stringAdapter.toJson(writer, value.encoding)
    writer.name("usage")
    stringAdapter.toJson(writer, value.usage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PlayLive)"
}
