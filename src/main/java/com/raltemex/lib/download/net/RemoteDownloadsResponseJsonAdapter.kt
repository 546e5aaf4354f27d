/*
 * Parses and writes the downloads response object: three required integer counts and a required
 * list of download items. The list adapter comes from the Moshi instance, so each item is parsed
 * by whatever adapter Moshi holds for RemoteDownloadItem. fromJson collects values into nullable
 * locals and rejects null or absent fields; toJson writes the four keys in the options order.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteDownloadsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteDownloadsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("downloads_limit",
      "downloads_remaining",
      "downloads_rate_limited",
      "downloads")
  /**
   * Int::class.java is the primitive int, so this adapter reads through nextInt and throws on a
   * JSON null or a non-integral number such as 2.5.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "downloadsLimit")
  /**
   * Each list element is read by the RemoteDownloadItem adapter Moshi supplies, so one bad item
   * fails the whole response.
   */
  private val listOfRemoteDownloadItemAdapter: JsonAdapter<List<RemoteDownloadItem>> =
      moshi.adapter<List<RemoteDownloadItem>>(Types.newParameterizedType(List::class.java,
      RemoteDownloadItem::class.java), emptySet(), "downloads")

  override fun toString(): String {
    return buildString(45) {
      append("GeneratedJsonAdapter(").append("RemoteDownloadsResponse").append(')')
    }
  }

  /**
   * Example:
   * {"downloads_limit":10,"downloads_remaining":7,"downloads_rate_limited":0,"downloads":[]}
   * yields a response with an empty list; leaving out "downloads" throws missingProperty after the
   * object ends.
   */
  override fun fromJson(reader: JsonReader): RemoteDownloadsResponse {
    var downloadsLimit: Int? = null
    var downloadsRemaining: Int? = null
    var downloadsRateLimited: Int? = null
    var downloads: List<RemoteDownloadItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          downloadsLimit = intAdapter.fromJson(reader)
          if (downloadsLimit == null) {
            throw Util.unexpectedNull("downloadsLimit", "downloads_limit", reader)
          }
        }
        1 -> {
          downloadsRemaining = intAdapter.fromJson(reader)
          if (downloadsRemaining == null) {
            throw Util.unexpectedNull("downloadsRemaining", "downloads_remaining", reader)
          }
        }
        2 -> {
          downloadsRateLimited = intAdapter.fromJson(reader)
          if (downloadsRateLimited == null) {
            throw Util.unexpectedNull("downloadsRateLimited", "downloads_rate_limited", reader)
          }
        }
        3 -> {
          downloads = listOfRemoteDownloadItemAdapter.fromJson(reader)
          if (downloads == null) {
            throw Util.unexpectedNull("downloads", "downloads", reader)
          }
        }
        -1 -> {
          // Unknown top-level keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Checks run in declaration order, so the exception names only the first absent field.
    if (downloadsLimit == null) {
      throw Util.missingProperty("downloadsLimit", "downloads_limit", reader)
    }
    if (downloadsRemaining == null) {
      throw Util.missingProperty("downloadsRemaining", "downloads_remaining", reader)
    }
    if (downloadsRateLimited == null) {
      throw Util.missingProperty("downloadsRateLimited", "downloads_rate_limited", reader)
    }
    if (downloads == null) {
      throw Util.missingProperty("downloads", "downloads", reader)
    }
    return RemoteDownloadsResponse(downloadsLimit, downloadsRemaining, downloadsRateLimited,
        downloads)
  }

  /**
   * A null response throws rather than writing null; every field is non-null, so all four keys are
   * always written.
   */
  override fun toJson(writer: JsonWriter, value: RemoteDownloadsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("downloads_limit")
    intAdapter.toJson(writer, value.downloadsLimit)
    writer.name("downloads_remaining")
    intAdapter.toJson(writer, value.downloadsRemaining)
    writer.name("downloads_rate_limited")
    intAdapter.toJson(writer, value.downloadsRateLimited)
    writer.name("downloads")
    listOfRemoteDownloadItemAdapter.toJson(writer, value.downloads)
    writer.endObject()
  }
}
