/*
 * Converts CreditsTiming to and from a JSON object of four nullable floats. fromJson clears one
 * mask bit for each key it finds. If all four keys appeared, it calls the constructor directly.
 * Otherwise it passes the mask to the default-argument constructor, which is found by reflection
 * once and then cached. toJson always writes all four keys in a fixed order.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class CreditsTimingJsonAdapter(moshi: Moshi) : JsonAdapter<CreditsTiming>() {

    /**
     * selectName returns a key's index in this list, so the branches 0 to 3 in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "opening_credits_start", "opening_credits_end", "closing_credits_start",
        "closing_credits_end"
    )

    /**
     * One boxed-Float adapter serves all four keys, and the boxed type lets a JSON null read back
     * as null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "openingCreditsStart"
    )

    /**
     * Cached after the first reflective lookup and volatile so other threads see it; if two calls
     * race on the first lookup, both simply repeat it.
     */
    @Volatile
    private var constructorRef: Constructor<CreditsTiming>? = null

    override fun toString(): String {
        // The capacity 35 is the exact result length: 21 for the prefix, 13 for the type name and
        // 1 for the parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("CreditsTiming")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CreditsTiming {
        var creditsTimingStart: Float? = null
        var creditsTimingEnd: Float? = null
        var maskCreditsTimingEnd: Float? = null
        var maskCreditsTimingStart: Float? = null
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. A repeated key keeps its last value, and an
            // explicit JSON null still clears that key's bit.
            when (reader.selectName(options)) {
                0 -> {
                    creditsTimingStart = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    maskCreditsTimingEnd = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    creditsTimingEnd = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    maskCreditsTimingStart = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means bits 0 to 3 are all clear. A body with only opening_credits_start
        // leaves the mask at 0xFFFFFFFE, so the other three fields take their defaults below.
        if (mask == 0xFFFFFFF0.toInt()) {
            return CreditsTiming(
                openingCreditsStart = creditsTimingStart,
                openingCreditsEnd = maskCreditsTimingEnd,
                closingCreditsStart = creditsTimingEnd,
                closingCreditsEnd = maskCreditsTimingStart
            )
        }
        val localConstructor: Constructor<CreditsTiming> = this.constructorRef ?: run {
            val constructor = CreditsTiming::class.java.getDeclaredConstructor(
                Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
                Float::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            )
            this.constructorRef = constructor
            return@run constructor
        }
        // The variables go in key order (opening start, opening end, closing start, closing end),
        // and the trailing null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            creditsTimingStart, maskCreditsTimingEnd, creditsTimingEnd, maskCreditsTimingStart, mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditsTiming?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opening_credits_start")
        nullableFloatAdapter.toJson(writer, value.openingCreditsStart)
        writer.name("opening_credits_end")
        nullableFloatAdapter.toJson(writer, value.openingCreditsEnd)
        writer.name("closing_credits_start")
        nullableFloatAdapter.toJson(writer, value.closingCreditsStart)
        writer.name("closing_credits_end")
        nullableFloatAdapter.toJson(writer, value.closingCreditsEnd)
        writer.endObject()
    }
}
