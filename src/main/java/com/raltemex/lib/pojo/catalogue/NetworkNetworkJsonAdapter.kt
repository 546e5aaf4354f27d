/*
 * Converts NetworkNetwork to and from JSON objects with Moshi. fromJson matches each key against
 * options by index and reads its value with a delegate adapter for that type. It records in _mask
 * which keys that have defaults appeared. It then builds the object through the primary
 * constructor when all of them appeared, or otherwise through the Kotlin defaults constructor,
 * which it finds by reflection and caches in constructorRef. toJson writes all six keys in a fixed
 * order.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkNetwork>() {

    /**
     * The index of each name here is the branch number in fromJson, so the two must stay in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "images", "link", "name",
            "slug", "tv_series")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableImagesNetworkAdapter: JsonAdapter<ImagesNetwork> =
            moshi.adapter(ImagesNetwork::class.java, emptySet(), "images")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "link")

    private val nullableListOfAssetNetworkAdapter: JsonAdapter<List<AssetNetwork>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AssetNetwork::class.java),
                    emptySet(), "tvSeries")

    /**
     * Volatile makes a constructor cached by one thread visible to the others. If two threads
     * race, both do the same lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkNetwork>? = null

    override fun fromJson(reader: JsonReader): NetworkNetwork {
        // All bits start set. Bits 1 to 5 stand for images, link, name, slug and tvSeries. The id
        // has no bit because it has no default.
        var _mask = -1
        var _id : String? = null
        var images: ImagesNetwork? = null
        var link: String? = null
        var name: String? = null
        var slug: String? = null
        var tvSeries: List<AssetNetwork>? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for id throws unexpectedNull here, while a missing id throws
                // missingProperty after the loop.
                0 -> _id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> {
                    images = this.nullableImagesNetworkAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    link = this.nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    slug = this.nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffef.toInt()
                }
                5 -> {
                    tvSeries = this.nullableListOfAssetNetworkAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 1 to 5 cleared (62), which means every defaulted key appeared. For
        // example, JSON with only id and name gives -1 with bit 3 cleared, which is -9, and takes
        // the reflective path.
        if (_mask == -63) {
            return NetworkNetwork(_id ?: throw Util.missingProperty("id", "id", reader),
                    images, link, name, slug, tvSeries)
        } else {
            // The defaults constructor takes the six values, the mask and a marker parameter. Each
            // bit still set in the mask makes it use the declared default for that parameter
            // instead of the passed value.
            val localConstructor = this.constructorRef ?:
            NetworkNetwork::class.java.getDeclaredConstructor(String::class.java,
                    ImagesNetwork::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            return localConstructor.newInstance(
                    _id ?: throw Util.missingProperty("id", "id", reader),
                    images, link, name, slug, tvSeries, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkNetwork?) {
        // A null value throws, so callers that must write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("images")
        this.nullableImagesNetworkAdapter.toJson(writer, value_.images)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        this.nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("tv_series")
        this.nullableListOfAssetNetworkAdapter.toJson(writer, value_.tvSeries)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 is the exact length of "GeneratedJsonAdapter(NetworkNetwork)".
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("NetworkNetwork").append(')').toString()
    }
}
