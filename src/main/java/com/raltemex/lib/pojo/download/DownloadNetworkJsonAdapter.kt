/*
 * Converts DownloadNetwork to and from JSON with Moshi. fromJson matches keys against options and
 * hands the encoding string and the variant list to adapters fetched once from Moshi, then builds
 * the object at the end. The encoding stays a plain string here, while each variant goes through
 * whatever adapter Moshi supplies for VariantNetwork.
 */
package com.raltemex.lib.pojo.download

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for [DownloadNetwork].
 */
class DownloadNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadNetwork>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "encoding", "variants"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            emptySet(), "encodingPackage")

    /**
     * Types.newParameterizedType builds the List<VariantNetwork> type, so Moshi can resolve the
     * element adapter for the list.
     */
    private val listOfVariantNetworkAdapter: JsonAdapter<List<VariantNetwork>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VariantNetwork::class.java),
            emptySet(), "variants")

    override fun fromJson(reader: JsonReader): DownloadNetwork {
        var encodingPackage: String? = null
        var variants: List<VariantNetwork>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> encodingPackage = nullableStringAdapter.fromJson(reader)
                // An explicit "variants": null throws, while a missing key leaves the local null,
                // which becomes an empty list at construction.
                1 -> variants = listOfVariantNetworkAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("variants", "variants",
                            reader)

            /*unknown fields are ignored*/
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"encoding":"x"} yields DownloadNetwork("x", emptyList()).
        return DownloadNetwork(encodingPackage, variants ?: listOf())
    }

    override fun toJson(writer: JsonWriter, value: DownloadNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("encoding")
        nullableStringAdapter.toJson(writer, value.encodingPackage)

        writer.name("variants")
        listOfVariantNetworkAdapter.toJson(writer, value.variants)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("DownloadNetwork").append(')')
        }
    }
}
