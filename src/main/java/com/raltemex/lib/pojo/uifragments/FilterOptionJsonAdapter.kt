/*
 * Reads and writes FilterOption as a JSON object with the keys title, id, genre, slug, url,
 * selected and icons. fromJson reads the keys once, matches each against options by position,
 * keeps the values in locals, then builds the object. toJson writes every key in that same order.
 * Only selected has a default, so a bitmask records whether it was read; that choice decides
 * between the plain constructor and a reflective default-argument constructor cached in
 * constructorRef.
 */
package com.raltemex.lib.pojo.uifragments

import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class FilterOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterOption>() {
    /**
     * The index order here is the numbering the when branches in fromJson use, so reordering one
     * without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "id", "genre",
            "slug", "url", "selected", "icons")

    /**
     * Shared by title and url. The last argument only names the field in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * One adapter is reused for id, genre and slug, all of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelected")

    private val nullableListOfImageNetworkAdapter: JsonAdapter<List<ImageNetwork>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ImageNetwork::class.java),
                    emptySet(), "icons")

    @Volatile
    private var constructorRef: Constructor<FilterOption>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("FilterOption").append(')') }

    override fun fromJson(reader: JsonReader): FilterOption {
        var title: String? = null
        var id: String? = null
        var genre: String? = null
        var slug: String? = null
        var url: String? = null
        var isSelected = false
        // Bit 5 (0x20) stands for isSelected, the sixth constructor parameter. A set bit means its
        // default is used.
        var mask0 = -1
        var icons: List<ImageNetwork>? = null
        reader.beginObject()
        // A key that appears twice overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for title throws here. A title that is absent is only
                    // reported after the object ends.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    genre = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                            reader)
                }
                5 -> {
                    // A null selected value throws instead of falling back to false.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSelected", "selected", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    icons = nullableListOfImageNetworkAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, nested ones included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A","url":"u","selected":true} clears bit 5, and -1 and ~0x20 gives
        // -33, so the plain constructor runs. Without selected, mask0 stays -1 and the else branch
        // passes it on, so false is used.
        if (mask0 == -33) {

            if (title == null) throw Util.missingProperty("title", "title", reader)
            if (url == null) throw Util.missingProperty("url", "url", reader)
            return  FilterOption(
                    title = title,
                    id = id,
                    genre = genre,
                    slug = slug,
                    url = url,
                    isSelected = isSelected,
                    icons = icons
            )
        } else {
            // The parameter list matches Kotlin's synthetic default-argument constructor: the
            // seven fields, an Int mask and the marker, which is passed as null.
            val localConstructor: Constructor<FilterOption> =
                    this.constructorRef ?:  FilterOption::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.java, List::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                    title ?: throw Util.missingProperty("title", "title", reader),
                    id,
                    genre,
                    slug,
                    url ?: throw Util.missingProperty("url", "url", reader),
                    isSelected,
                    icons,
                    mask0,
                    null
            )
        }
    }

    /**
     * Null strings and lists are handed to their adapters as null. The writer's null setting
     * decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value: FilterOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("genre")
        nullableStringAdapter.toJson(writer, value.genre)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("icons")
        nullableListOfImageNetworkAdapter.toJson(writer, value.icons)
        writer.endObject()
    }
}
