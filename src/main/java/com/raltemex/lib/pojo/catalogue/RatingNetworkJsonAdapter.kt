/*
 * Converts RatingNetwork to and from JSON objects with Moshi. Every property has a default, so no
 * key is required, and an empty object parses to a value whose fields are all null. fromJson reads
 * each known key through a delegate adapter and tracks which keys appeared in _mask. It then
 * builds the object either directly or through the Kotlin defaults constructor, which it caches in
 * constructorRef. toJson writes all five keys in a fixed order.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<RatingNetwork>() {

    /**
     * The index of each name is the branch number in fromJson, so the two must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "level", "image", "slug",
            "images")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * The images map is decoded as string keys and string values through a parameterized Map type.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "images")

    /**
     * Volatile lets a constructor looked up by one thread be seen by the others. If two threads
     * race, both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RatingNetwork>? = null

    override fun fromJson(reader: JsonReader): RatingNetwork {
        var name: String? = null
        var level: String? = null
        var image: String? = null
        var slug: String? = null
        var imageDict: Map<String, String>? = null
        // Bits 0 to 4 track name, level, image, slug and images; a key that appears clears its bit
        // even if its value is null.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so new server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    level = this.nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    image = this.nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    slug = this.nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    imageDict = this.nullableMapOfStringStringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // -32 clears bits 0 to 4, so it means all five tracked keys appeared and the plain
        // constructor is used. Example: only slug present gives -1 with bit 3 cleared, which is -9.
        if (_mask == -32) {
            return RatingNetwork(name, level, image, slug, imageDict)
        } else {
            // Each bit still set in the mask makes the defaults constructor use the declared
            // default for that parameter. Because every default is null, a missing key ends up
            // null on either path.
            val localConstructor = this.constructorRef ?:
            RatingNetwork::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            // The last argument fills the marker parameter and is passed as null.
            return localConstructor.newInstance(name, level, image, slug, imageDict, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RatingNetwork?) {
        // A null value throws, so callers that must write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("level")
        this.nullableStringAdapter.toJson(writer, value_.level)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)
        writer.name("slug")
        this.nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("images")
        this.nullableMapOfStringStringAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 is the exact length of "GeneratedJsonAdapter(RatingNetwork)".
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("RatingNetwork").append(')').toString()
    }
}
