/*
 * Converts CrewNetwork to and from a JSON object with role and name keys. fromJson records in a
 * bit mask which keys appeared. With both keys present it calls the constructor directly;
 * otherwise it passes the mask to the default-argument constructor, which is looked up by
 * reflection once and cached. toJson always writes both keys.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class CrewNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<CrewNetwork>() {

    /**
     * The order of this list drives the branches in fromJson: 0 is role and 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("role", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "role"
    )

    @Volatile
    private var constructorRef: Constructor<CrewNetwork>? = null

    override fun toString(): String {
        // The capacity 33 is the exact length: 21 plus 11 plus 1.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("CrewNetwork")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CrewNetwork {
        var role: String? = null
        var maskName: String? = null
        reader.beginObject()
        // The mask starts as all ones. Clearing bit 0 or bit 1 marks role or name as present, even
        // when its JSON value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    maskName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both low bits are clear. For example, {"role":"x"} leaves the mask at
        // 0xFFFFFFFE, and the set bit 1 tells the default constructor to give name its null
        // default.
        if (mask == 0xFFFFFFFC.toInt()) {
            return CrewNetwork(role = role, name = maskName)
        } else {
            val localConstructor: Constructor<CrewNetwork> = this.constructorRef ?: run {
                val constructor = CrewNetwork::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                this.constructorRef = constructor
                return@run constructor
            }
            // The final null is the DefaultConstructorMarker argument.
            return localConstructor.newInstance(role, maskName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CrewNetwork?) {
        // A null object throws here, so callers must wrap the adapter with nullSafe() to write
        // nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role")
        nullableStringAdapter.toJson(writer, value.role)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
