/*
 * Converts Price to and from a JSON object with Moshi, reading amount as a double and currency and
 * formatted as strings, all three required. Values are gathered into nullable locals while the
 * object is read and checked once it ends, and writing emits the three keys in a fixed order.
 */
package com.raltemex.lib.pojo.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency", "formatted")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
        "amount")

    /**
     * One non-null string adapter serves both currency and formatted.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): Price {
        reader.beginObject()
        var amount: Double? = null
        var currency: String? = null
        var formatted: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each field fails in one of two ways: a JSON null throws here at once, while an
                // absent key throws only after the object closes, e.g.
                // {"amount":1.5,"currency":null} fails on currency as an unexpected null.
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                2 -> formatted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatted", "formatted",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Price(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            formatted = formatted ?: throw Util.missingProperty("formatted", "formatted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Price?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("formatted")
        stringAdapter.toJson(writer, value_.formatted)
        writer.endObject()
    }

    /**
     * Capacity 27 is exactly 21 for the prefix plus 5 for the type name plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(capacity = 27) { append("GeneratedJsonAdapter(").
        append("Price").append(')') }
}
