/*
 * Converts DownloadEventNetwork to and from JSON with Moshi. It reads each known key into a local
 * by its index in options, then builds the object from those locals. Three delegate adapters, for
 * nullable Long, String and Int, are fetched from Moshi once at construction and reused by both
 * fromJson and toJson. Unknown keys are skipped, and every property may be null in either
 * direction.
 */
package com.raltemex.lib.pojo.download

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for [DownloadEventNetwork].
 */
class DownloadEventNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadEventNetwork>() {

    /**
     * The position of each name here is the index that selectName returns and that the when in
     * fromJson matches on, so any reordering or insertion here must be mirrored there; for example
     * "timestamp" is index 5 and lands in timestamp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "event", "user_id", "app_data", "asset_id", "timestamp", "progress",
        "download_id", "device_code", "packaging_task_id"
    )

    /**
     * The boxed Long type lets a JSON null become a Kotlin null; this adapter is shared by id and
     * timestamp.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "event")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType,
            emptySet(), "progress")

    override fun fromJson(reader: JsonReader): DownloadEventNetwork {
        // Every local starts null, so a key absent from the JSON and a key with an explicit null
        // give the same result.
        var id: Long? = null
        var event: String? = null
        var userId: String? = null
        var appData: String? = null
        var assetId: String? = null
        var timestamp: Long? = null
        var progress: Int? = null
        var downloadId: String? = null
        var deviceCode: String? = null
        var packagingTaskId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> event = nullableStringAdapter.fromJson(reader)
                2 -> userId = nullableStringAdapter.fromJson(reader)
                3 -> appData = nullableStringAdapter.fromJson(reader)
                4 -> assetId = nullableStringAdapter.fromJson(reader)
                5 -> timestamp = nullableLongAdapter.fromJson(reader)
                6 -> progress = nullableIntAdapter.fromJson(reader)
                7 -> downloadId = nullableStringAdapter.fromJson(reader)
                8 -> deviceCode = nullableStringAdapter.fromJson(reader)
                9 -> packagingTaskId = nullableStringAdapter.fromJson(reader)

            // unknown fields are ignored
                -1 -> {
                    // selectName returned -1 for a name not in options, so the name and its whole
                    // value, nested or not, are consumed and the loop can move to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All ten arguments are positional and all are passed, so the data class defaults never
        // apply and this order must follow the constructor's parameter order.
        return DownloadEventNetwork(id, event,
            userId, appData, assetId, timestamp, progress, downloadId,
            deviceCode,
            packagingTaskId)
    }

    override fun toJson(writer: JsonWriter, value: DownloadEventNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is handed to the writer, nulls included; whether a null pair shows up in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)

        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)

        writer.name("app_data")
        nullableStringAdapter.toJson(writer, value.appData)

        writer.name("asset_id")
        nullableStringAdapter.toJson(writer, value.assetId)

        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value.timestamp)

        writer.name("progress")
        nullableIntAdapter.toJson(writer, value.progress)

        writer.name("download_id")
        nullableStringAdapter.toJson(writer, value.downloadId)

        writer.name("device_code")
        nullableStringAdapter.toJson(writer, value.deviceCode)

        writer.name("packaging_task_id")
        nullableStringAdapter.toJson(writer, value.packagingTaskId)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("DownloadEventNetwork").append(')')
        }
    }
}
