/*
 * Converts SyncDownloadEvent to and from JSON objects. Reading walks the object's names, stores
 * each recognised value in a local variable, and clears that property's bit in a mask. Once the
 * object ends, a fully cleared set of bits lets it call the normal constructor. Otherwise it looks
 * up the constructor that fills in defaults through reflection, caches it, and passes the mask so
 * that properties missing from the JSON get their default values. Writing always emits all eight
 * keys in a fixed order.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class SyncDownloadEventJsonAdapter(moshi: Moshi) : JsonAdapter<SyncDownloadEvent>() {
    /**
     * The constructor is looked up on the first read that lacks a property and reused after that.
     * The field is volatile, so a lookup stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<SyncDownloadEvent>? = null

    /**
     * Indexes 0 to 7 follow this order, and index n matches mask bit 1 shl n; for example,
     * timestamp is index 7 and bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "asset_id", "device_code", "packaging_task_id", "download_id", "event", "progress", "timestamp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * The boxed Int type lets a JSON null be read as a null progress.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "progress")

    /**
     * The primitive long type makes a JSON null timestamp unacceptable.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    override fun toString(): String {
        // The capacity 39 is the label's length: 21 characters of prefix, 17 of type name and the
        // closing parenthesis.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("SyncDownloadEvent").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SyncDownloadEvent {
        // The value 0 is only a placeholder. When timestamp is absent its bit stays set and the
        // default replaces this value.
        var timestamp = 0L
        reader.beginObject()
        // Each property read clears its bit; properties left set take their defaults.
        var mask0 = -1
        var userId: String? = null
        var assetId: String? = null
        var deviceCode: String? = null
        var packagingTaskId: String? = null
        var downloadId: String? = null
        var type: String? = null
        var progress: Int? = null
        // A repeated key overwrites the earlier value, and clearing its bit again has no further
        // effect.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    assetId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    deviceCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    packagingTaskId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    downloadId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    progress = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // An explicit JSON null timestamp fails here instead of falling back to the
                    // default.
                    timestamp = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Names not listed in options are skipped together with their values, and
                    // their bits are not affected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1, and clearing all eight low bits gives -1 and 0xFF.inv(), which is
        // -256. For example, JSON with only user_id and timestamp leaves -1 and 1.inv() and
        // 0x80.inv(), which is -130. That value takes the reflective path, where bits 1 to 6 make
        // assetId through progress take their defaults.
        if (mask0 == -256) {
            return SyncDownloadEvent(
                    userId = userId,
                    assetId = assetId,
                    deviceCode = deviceCode,
                    packagingTaskId = packagingTaskId,
                    downloadId = downloadId,
                    type = type,
                    progress = progress,
                    timestamp = timestamp)
        }
        // Missing properties: go through the synthetic defaults constructor.
        val localConstructor: Constructor<SyncDownloadEvent> = this.constructorRef
                ?: SyncDownloadEvent::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The argument order follows the constructor looked up above: the eight values, then the
        // mask, then null for the marker parameter.
        return localConstructor.newInstance(
                userId,
                assetId,
                deviceCode,
                packagingTaskId,
                downloadId,
                type,
                progress,
                timestamp,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: SyncDownloadEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are handed to the writer as JSON nulls, and the writer's serializeNulls
        // setting decides whether they appear in the output.
        writer.beginObject()
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("asset_id")
        nullableStringAdapter.toJson(writer, value_.assetId)
        writer.name("device_code")
        nullableStringAdapter.toJson(writer, value_.deviceCode)
        writer.name("packaging_task_id")
        nullableStringAdapter.toJson(writer, value_.packagingTaskId)
        writer.name("download_id")
        nullableStringAdapter.toJson(writer, value_.downloadId)
        writer.name("event")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("progress")
        nullableIntAdapter.toJson(writer, value_.progress)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
