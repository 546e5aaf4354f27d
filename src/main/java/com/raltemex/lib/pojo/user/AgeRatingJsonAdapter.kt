/*
 * Converts JSON objects to AgeRating values and back with Moshi, handling the four string fields
 * through one shared String adapter. fromJson gathers the fields in any key order and builds the
 * object only after endObject; toJson writes the four keys in a fixed order and rejects a null
 * value.
 */
package com.raltemex.lib.pojo.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgeRatingJsonAdapter(moshi: Moshi) : JsonAdapter<AgeRating>() {

	private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "slug", "group")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "title")

	override fun fromJson(reader: JsonReader): AgeRating {
		reader.beginObject()
		var title: String? = null
		var subtitle: String? = null
		var slug: String? = null
		var group: String? = null
		while (reader.hasNext()) {
			// selectName returns the position of the name in options, so 0 to 3 follow the order
			// title, subtitle, slug, group; names not in options return -1 and are skipped
			// together with their value.
			when (reader.selectName(options)) {
				0 -> title = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("title", "title", reader)

				1 -> subtitle = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

				2 -> slug = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("slug", "slug", reader)

				3 -> group = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("group", "group", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A key that never appeared is still null here and raises missingProperty; a key that
		// appeared with JSON null was already rejected inside the loop by unexpectedNull.
		return AgeRating(title = title ?: throw Util.missingProperty("title", "title", reader),
				subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
				slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
				group = group ?: throw Util.missingProperty("group", "group", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: AgeRating?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value.title)
		writer.name("subtitle")
		stringAdapter.toJson(writer, value.subtitle)
		writer.name("slug")
		stringAdapter.toJson(writer, value.slug)
		writer.name("group")
		stringAdapter.toJson(writer, value.group)
		writer.endObject()
	}

	override fun toString(): String = buildString(31) {
		append("GeneratedJsonAdapter(").append("AgeRating").append(')')
	}
}
