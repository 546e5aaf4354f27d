/*
 * Reads and writes UserlistEntry as JSON with Moshi, using one delegate adapter per field type.
 * fromJson scans keys in any order into locals and rejects null for asset_id, created_at and
 * updated_at. It also records in a bitmask which of the five defaulted properties were seen. When
 * all five appeared it calls the normal constructor; otherwise it calls the Kotlin
 * default-arguments constructor through reflection, cached in constructorRef, so absent fields get
 * their declared defaults.
 */
package com.raltemex.lib.pojo.userlists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UserlistEntryJsonAdapter(moshi: Moshi) : JsonAdapter<UserlistEntry>() {

	/**
	 * The position of each name is the selectName result matched in fromJson, so adding or
	 * reordering a name means renumbering the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("progress", "asset_id", "created_at", "updated_at", "subtitles_id", "encoding_task_id", "progress_percent", "start_at", "end_at", "video_usages")

	private val nullableLongAdapter: JsonAdapter<Long?> =
		moshi.adapter(Long::class.javaObjectType, emptySet(), "_progress")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "assetId")

	private val dateAdapter: JsonAdapter<Date> =
		moshi.adapter(Date::class.java, emptySet(), "createdAt")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "subtitlesId")

	private val nullableFloatAdapter: JsonAdapter<Float?> =
		moshi.adapter(Float::class.javaObjectType, emptySet(), "_progressPercent")

	private val nullableDateAdapter: JsonAdapter<Date?> =
		moshi.adapter(Date::class.java, emptySet(), "startAt")

	private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "videoUsages")

	@Volatile
	private var constructorRef: Constructor<UserlistEntry>? = null

	override fun fromJson(reader: JsonReader): UserlistEntry {
		var _progress: Long? = null
		var assetId: String? = null
		var createdAt: Date? = null
		var updatedAt: Date? = null
		var subtitlesId: String? = null
		var encodingTaskId: String? = null
		var _progressPercent: Float? = null
		var startAt: Date? = null
		var endAt: Date? = null
		var videoUsages: List<String>? = null
		// Starts with all bits set; bit n stands for constructor parameter n, and a set bit asks
		// for that parameter's default, so reading a defaulted field clears its bit.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// progress and progress_percent have no default in the constructor, so they are
				// not tracked in the mask; when absent they stay null and the entry's value
				// getters report 0.
				0 -> _progress = nullableLongAdapter.fromJson(reader)
				1 -> assetId = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("assetId", "asset_id", reader)

				2 -> createdAt = dateAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("createdAt", "created_at", reader)

				3 -> updatedAt = dateAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)

				4 -> {
					subtitlesId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x10.inv()
				}

				5 -> {
					encodingTaskId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x20.inv()
				}

				6 -> _progressPercent = nullableFloatAdapter.fromJson(reader)
				7 -> {
					startAt = nullableDateAdapter.fromJson(reader)
					mask0 = mask0 and 0x80.inv()
				}

				8 -> {
					endAt = nullableDateAdapter.fromJson(reader)
					mask0 = mask0 and 0x100.inv()
				}

				9 -> {
					videoUsages = nullableListOfStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x200.inv()
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -945 is -1 with bits 0x10, 0x20, 0x80, 0x100 and 0x200 cleared (16+32+128+256+512 =
		// 944). That means subtitles_id, encoding_task_id, start_at, end_at and video_usages were
		// all present, so no default is needed.
		if (mask0 == -945) {
			@Suppress("UNCHECKED_CAST") return UserlistEntry(_progress = _progress, assetId = assetId ?: throw Util.missingProperty("assetId", "asset_id", reader), createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader), updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader), subtitlesId = subtitlesId, videoId = encodingTaskId, _progressPercent = _progressPercent, startAt = startAt, endAt = endAt, videoUsages = videoUsages)
		} else {
			// The ten property types in declaration order, then the Int mask and the marker type
			// that the default-arguments constructor takes.
			@Suppress("DEPRECATION") val localConstructor: Constructor<UserlistEntry> = this.constructorRef ?: UserlistEntry::class.java.getDeclaredConstructor(
					Long::class.javaObjectType,
					String::class.java,
					Date::class.java,
					Date::class.java,
					String::class.java,
					String::class.java,
					Float::class.javaObjectType,
					Date::class.java,
					Date::class.java,
					List::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Bits still set for parameters 0 to 3 and 6 have no defaults to apply, so only the
			// five defaulted fields' bits matter; the trailing null fills the marker slot.
			return localConstructor.newInstance(_progress,
					assetId ?: throw Util.missingProperty("assetId",
							"asset_id",
							reader),
					createdAt ?: throw Util.missingProperty("createdAt",
							"created_at",
							reader),
					updatedAt ?: throw Util.missingProperty("updatedAt",
							"updated_at",
							reader),
					subtitlesId,
					encodingTaskId,
					_progressPercent,
					startAt,
					endAt,
					videoUsages,
					mask0,
					null
			)
		}
	}

	/**
	 * Emits keys in the same order as options and maps videoId back to encoding_task_id, mirroring
	 * fromJson.
	 */
	override fun toJson(writer: JsonWriter, value: UserlistEntry?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("progress")
		nullableLongAdapter.toJson(writer, value._progress)
		writer.name("asset_id")
		stringAdapter.toJson(writer, value.assetId)
		writer.name("created_at")
		dateAdapter.toJson(writer, value.createdAt)
		writer.name("updated_at")
		dateAdapter.toJson(writer, value.updatedAt)
		writer.name("subtitles_id")
		nullableStringAdapter.toJson(writer, value.subtitlesId)
		writer.name("encoding_task_id")
		nullableStringAdapter.toJson(writer, value.videoId)
		writer.name("progress_percent")
		nullableFloatAdapter.toJson(writer, value._progressPercent)
		writer.name("start_at")
		nullableDateAdapter.toJson(writer, value.startAt)
		writer.name("end_at")
		nullableDateAdapter.toJson(writer, value.endAt)
		writer.name("video_usages")
		nullableListOfStringAdapter.toJson(writer, value.videoUsages)
		writer.endObject()
	}

	override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter(").append("UserlistEntry").append(')')
	}
}
