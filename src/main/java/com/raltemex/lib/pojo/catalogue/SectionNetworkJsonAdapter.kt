/*
 * Reads and writes a SectionNetwork as a JSON object with the keys name, slug and id, each handled
 * by one shared nullable String adapter. fromJson tracks in a bitmask whether slug was present. If
 * slug was present, it calls the normal constructor. If not, it uses reflection to find the
 * constructor that applies defaults, and caches it in constructorRef. toJson writes the three keys
 * back in a fixed order.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SectionNetwork].
 */
class SectionNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<SectionNetwork>() {
    /**
     * The class constructor used when default values are needed.
     * It's looked up lazily.
     */
    @Volatile
    private var constructorRef: Constructor<SectionNetwork>? = null

    /**
     * selectName returns 0, 1 or 2 for name, slug and id in this order, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "slug", "id")

    /**
     * One nullable adapter serves all three fields, so a JSON null simply leaves the field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): SectionNetwork {
        reader.beginObject()

        var name: String? = null
        var slug: String? = null
        var id: String? = null
        // All bits start set; a set bit means that parameter was not read. Only bit 1 (value 2,
        // for slug) is ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    // For example, -1 and 0xfffffffd gives 0xfffffffd, which clears only the slug
                    // bit.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask matches only when slug appeared, so no default is needed and no reflection is
        // used.
        if (mask == 0xfffffffd.toInt()) {
            return SectionNetwork(
                name,
                slug,
                id
            )
        } else {
            // When slug is absent, the defaults constructor receives the mask and fills in slug's
            // default; concurrent first calls may each look it up, and the last one stored wins.
            @Suppress("DEPRECATION")
            val constructorRef = this.constructorRef ?:
            SectionNetwork::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(name, slug, id, mask, null)
        }
    }

    /**
     * A null value is rejected; keys are always written as name, slug, id.
     */
    override fun toJson(writer: JsonWriter, value_: SectionNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SectionNetwork)"
    }
}
