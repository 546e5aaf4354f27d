/*
 * Reads and writes IconsNetwork as a JSON object whose five snake_case names map to nullable
 * string properties. fromJson walks the object, stores each recognised value and clears that
 * property's bit in a mask, then either calls the normal constructor or, when some names were
 * absent, the default-argument constructor with that mask. The reflected constructor is cached
 * across calls. toJson writes all five names in a fixed order through the same string adapter.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IconsNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IconsNetwork>() {
    /**
     * Indices 0 to 4 here pick the branch and mask bit in fromJson, so any reordering must be
     * matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("line_white",
        "solid_white", "line_black", "solid_black", "android")

    /**
     * All five properties are nullable strings, so one adapter serves every field; the last
     * argument only labels the property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "strokeWhite")

    @Volatile
    private var constructorRef: Constructor<IconsNetwork>? = null

    override fun fromJson(reader: JsonReader): IconsNetwork {
        var strokeWhite: String? = null
        var solidWhite: String? = null
        var strokeBlack: String? = null
        var solidBlack: String? = null
        var android: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their values; a repeated known
            // name overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    strokeWhite = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    solidWhite = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    strokeBlack = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    solidBlack = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    android = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // -32 means bits 0 to 4 were all cleared; if only "android" was missing, bit 4 stays set
        // and mask0 is -16, so the default-argument constructor is used and android gets its
        // default of null.
        if (mask0 == -32) {
            return IconsNetwork(
                    strokeWhite = strokeWhite,
                    solidWhite = solidWhite,
                    strokeBlack = strokeBlack,
                    solidBlack = solidBlack,
                    android = android
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IconsNetwork>? = this.constructorRef
            // The parameter list mirrors Kotlin's default-argument constructor: five Strings, the
            // int mask and a marker that is passed as null.
            val constructor: Constructor<IconsNetwork> =
                    localConstructor ?: IconsNetwork::class.java.getDeclaredConstructor(
                            kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(
                    strokeWhite,
                    solidWhite,
                    strokeBlack,
                    solidBlack,
                    android,
                    mask0,
                    null
            )
        }
    }

    /**
     * Each property goes through the nullable string adapter, so a null value is written or left
     * out according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: IconsNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("line_white")
        this.nullableStringAdapter.toJson(writer, value_.strokeWhite)
        writer.name("solid_white")
        this.nullableStringAdapter.toJson(writer, value_.solidWhite)
        writer.name("line_black")
        this.nullableStringAdapter.toJson(writer, value_.strokeBlack)
        writer.name("solid_black")
        this.nullableStringAdapter.toJson(writer, value_.solidBlack)
        writer.name("android")
        this.nullableStringAdapter.toJson(writer, value_.android)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("IconsNetwork").append(')') }
}
