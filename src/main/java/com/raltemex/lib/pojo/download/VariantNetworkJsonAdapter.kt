/*
 * Converts VariantNetwork to and from a JSON object with seven snake_case keys, passing each value
 * to an adapter obtained from Moshi. fromJson reads the keys in any order into locals and records
 * in an int bitmask which of size, title and restrictions were seen. It then builds the object in
 * one of two ways: through the primary constructor, or, if any of those three were missing,
 * through a default-arguments constructor that is found by reflection and cached. toJson writes
 * every key back in a fixed order.
 */
package com.raltemex.lib.pojo.download

import com.raltemex.lib.pojo.media.Restrictions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VariantNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<VariantNetwork>() {

    /**
     * selectName returns the position of the matched key in this list, so the order here must
     * match the branch numbers in fromJson; for example "url" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packaging_task_id",
        "encoding_package", "size", "title", "url", "pssh", "restrictions")

    /**
     * Shared by packaging_task_id, url and pssh; a JSON null read through it comes back as null,
     * and the callers' null checks turn that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "packagingTaskId")

    private val encodingPackageAdapter: JsonAdapter<EncodingPackage> =
            moshi.adapter(EncodingPackage::class.java, emptySet(), "encodingPackage")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "size")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableRestrictionsAdapter: JsonAdapter<Restrictions?> =
            moshi.adapter(Restrictions::class.java, emptySet(), "restrictions")

    @Volatile
    private var constructorRef: Constructor<VariantNetwork>? = null

    override fun fromJson(reader: JsonReader): VariantNetwork {
        // Every bit starts set. Bits 2, 3 and 6 match the parameter positions of size, title and
        // restrictions, and each is cleared when that key is read. A bit still set asks the
        // default-arguments constructor to use that parameter's default.
        var mask = -1

        reader.beginObject()

        var packagingTaskId: String? = null
        var encodingPackage: EncodingPackage? = null
        // 0L is only a placeholder: if size is absent its mask bit stays set and the constructor's
        // default replaces it.
        var size: Long? = 0L
        var title: String? = null
        var url: String? = null
        var pssh: String? = null
        var restrictions: Restrictions? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means a key not in options; its name and value are skipped, so extra
                    // fields are ignored. A repeated known key simply overwrites the earlier
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    packagingTaskId = stringAdapter.fromJson(reader)
                    // A required key that is present but null fails here with unexpectedNull,
                    // unlike an absent key, which fails later with missingProperty.
                    if (packagingTaskId == null) {
                        throw Util.unexpectedNull("packagingTaskId",
                            "packaging_task_id", reader)
                    }
                }
                1 -> {
                    encodingPackage = encodingPackageAdapter.fromJson(reader)
                    if (encodingPackage == null) {
                        throw Util.unexpectedNull("encodingPackage",
                            "encoding_package", reader)
                    }
                }
                2 -> {
                    size = longAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size",
                                "size", reader)
                    } else {
                        mask = mask and 0x00000004.inv()
                    }
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // title is nullable, so an explicit null still counts as read and clears bit
                    // 3; the constructor then takes the null rather than its default.
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url",
                                "url", reader)
                    }
                }
                5 -> {
                    pssh = stringAdapter.fromJson(reader)
                    if (pssh == null) {
                        throw Util.unexpectedNull("pssh",
                                "pssh", reader)
                    }
                }
                6 -> {
                    restrictions = nullableRestrictionsAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // All properties that have default values were read, so the primary constructor can be used
        if (mask == 0xffffffb3.toInt()) {
            if (packagingTaskId == null) {
                throw Util.missingProperty("packagingTaskId",
                    "packaging_task_id", reader)
            }
            if (encodingPackage == null) {
                throw Util.missingProperty("encodingPackage",
                    "encoding_package", reader)
            }
            // Cannot be null here, because bit 2 is only cleared after a non-null read.
            val size_ = size!!
            return VariantNetwork(
                packagingTaskId = packagingTaskId,
                encodingPackage = encodingPackage,
                size = size_,
                url = url ?: throw Util.missingProperty("url",
                    "url", reader),
                pssh = pssh ?: throw Util.missingProperty("pssh",
                    "pssh", reader),
                title = title,
                restrictions = restrictions
            )
        }
        var constructorRef_ = this.constructorRef
        if (constructorRef_ == null) {
            // Takes the seven properties in declaration order, with size as a primitive long,
            // followed by the int mask and the marker type of Kotlin's default-arguments
            // constructor.
            constructorRef_ = VariantNetwork::class.java.getDeclaredConstructor(
                String::class.java,
                EncodingPackage::class.java, java.lang.Long.TYPE, String::class.java,
                String::class.java, String::class.java, Restrictions::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef_
        }
        // Nine slots: the seven properties, the mask at index 7 and a null marker at index 8.
        val arr = arrayOfNulls<Any>(9)
        if (packagingTaskId == null) {
            throw Util.missingProperty("packagingTaskId",
                    "packaging_task_id", reader)
        }
        arr[0] = packagingTaskId
        if (encodingPackage == null) {
            throw Util.missingProperty("encodingPackage",
                    "encoding_package", reader)
        }
        arr[1] = encodingPackage
        // May still hold the 0L placeholder; reflection unboxes the Long into the long parameter.
        arr[2] = size
        arr[3] = title
        if (url == null) {
            throw Util.missingProperty("url",
                    "url", reader)
        }
        arr[4] = url
        if (pssh == null) {
            throw Util.missingProperty("pssh",
                    "pssh", reader)
        }
        arr[5] = pssh
        arr[6] = restrictions
        arr[7] = mask
        arr[8] = null
        // Any exception thrown inside the constructor arrives wrapped in InvocationTargetException
        // from newInstance.
        return constructorRef_.newInstance(*arr)
    }

    override fun toJson(writer: JsonWriter, value_: VariantNetwork?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() " +
                "to write nullable values.")
        // Emits all seven keys in the same order as options, including title and restrictions when
        // they are null; the writer's null settings decide how those appear.
        writer.beginObject()
        writer.name("packaging_task_id")
        stringAdapter.toJson(writer, value_.packagingTaskId)
        writer.name("encoding_package")
        encodingPackageAdapter.toJson(writer, value_.encodingPackage)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("pssh")
        stringAdapter.toJson(writer, value_.pssh)
        writer.name("restrictions")
        nullableRestrictionsAdapter.toJson(writer, value_.restrictions)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for "VariantNetwork" and 1
        // for ')'.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("VariantNetwork").append(')')
        return sb.toString()
    }
}
