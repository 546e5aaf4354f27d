/*
 * Converts AgeGroup to and from a JSON object with Moshi. fromJson accepts keys in any order, maps
 * each key to a branch by its index in options, stores values in nullable locals and skips unknown
 * keys. Only after the object is closed does it build AgeGroup, throwing if a required key never
 * appeared. toJson writes the four keys in a fixed order through the same sub-adapters.
 */
package com.raltemex.lib.pojo.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgeGroupJsonAdapter(moshi: Moshi) : JsonAdapter<AgeGroup>() {
    /**
     * selectName returns indexes 0 to 3 in this order, and the when branches in fromJson depend on
     * it, so reordering the names without changing the branches sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "slug", "requires_kids_privacy_consent",
        "more_information_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "requiresKidsPrivacyConsent")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "moreInformationUrl")

    override fun toString(): String = ("GeneratedJsonAdapter(" + "AgeGroup" + ")")

    override fun fromJson(reader: JsonReader): AgeGroup {
        var title: String? = null
        var slug: String? = null
        var requiresKidsPrivacyConsent: Boolean? = null
        var moreInformationUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for title throws here, at once; a key that is absent is
                // reported after the loop instead.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
                        "slug", reader)
                2 -> requiresKidsPrivacyConsent = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("requiresKidsPrivacyConsent",
                                "requires_kids_privacy_consent", reader)
                // An explicit null is accepted and leaves the URL null, the same result as an
                // absent key.
                3 -> moreInformationUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key keeps the last value read. A missing required key throws here, after
        // endObject; for example, {"title":"A","slug":"a"} fails on requiresKidsPrivacyConsent.
        return AgeGroup(title ?: throw Util.missingProperty("title", "title", reader),
                slug ?: throw Util.missingProperty("slug", "slug", reader),
                requiresKidsPrivacyConsent ?: throw Util.missingProperty("requiresKidsPrivacyConsent",
                        "requires_kids_privacy_consent", reader),
                moreInformationUrl)
    }

    override fun toJson(writer: JsonWriter, value_: AgeGroup?) {
        if (value_ == null) {
            // A top-level null is refused here, and wrapping the adapter with nullSafe() makes it
            // write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("requires_kids_privacy_consent")
        booleanAdapter.toJson(writer, value_.requiresKidsPrivacyConsent)
        writer.name("more_information_url")
        // When the URL is null, whether the key appears with a null value depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.moreInformationUrl)
        writer.endObject()
    }
}
