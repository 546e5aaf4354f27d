/*
 * Converts EventTitle to and from a JSON object with primary and secondary keys. fromJson clears
 * one mask bit per key it finds. When both keys appeared it builds the object directly; otherwise
 * it passes the mask to the default-argument constructor, found by reflection on the first such
 * call and cached. toJson writes both keys in a fixed order.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class EventTitleJsonAdapter(moshi: Moshi) : JsonAdapter<EventTitle>() {

    /**
     * 0 is primary and 1 is secondary, and fromJson's branches follow this order; any other key
     * returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "primary"
    )

    /**
     * Filled on the first call that needs defaults, and volatile so the stored reference is
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<EventTitle>? = null

    override fun toString(): String {
        // The capacity 32 is the exact result length: 21 plus 10 plus 1.
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("EventTitle")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): EventTitle {
        var primary: String? = null
        var maskSecondary: String? = null
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    maskSecondary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys seen the mask is 0xFFFFFFFC. With only "secondary" present it is
        // 0xFFFFFFFE, and the set bit 0 makes the reflective constructor default primary to null.
        if (mask == 0xFFFFFFFC.toInt()) {
            return EventTitle(primary = primary, secondary = maskSecondary)
        } else {
            val localConstructor: Constructor<EventTitle> = this.constructorRef ?: run {
                val constructor = EventTitle::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                )
                this.constructorRef = constructor
                return@run constructor
            }
            return localConstructor.newInstance(primary, maskSecondary, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EventTitle?) {
        // Writing a null object throws; wrap the adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary")
        nullableStringAdapter.toJson(writer, value.primary)
        writer.name("secondary")
        nullableStringAdapter.toJson(writer, value.secondary)
        writer.endObject()
    }
}
