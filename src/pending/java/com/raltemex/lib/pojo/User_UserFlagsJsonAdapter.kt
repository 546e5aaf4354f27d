/*
 * Converts User.UserFlags to and from a JSON object with state and profile_hygiene keys. Reading
 * walks the object, matches each key by its index in options, and decodes both values through one
 * shared String adapter. Writing emits both keys in a fixed order. Both fields stay nullable, so
 * keys absent from the input come back as null.
 */
package com.raltemex.lib.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

/**
 * JSON adapter for [User.UserFlags].
 */
class User_UserFlagsJsonAdapter(moshi: Moshi) : JsonAdapter<User.UserFlags>() {

    /**
     * Each name's position here is the index that selectName returns below: 0 is state and 1 is
     * profile_hygiene.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "profile_hygiene")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): User.UserFlags {
        // Keys missing from the input leave these null, and a repeated key overwrites the earlier
        // value.
        var state: String? = null
        var profileHygiene: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = nullableStringAdapter.fromJson(reader)
                1 -> profileHygiene = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return User.UserFlags(
            state,
            profileHygiene
        )
    }

    override fun toJson(writer: JsonWriter, value: User.UserFlags?) {
        val userFlags: User.UserFlags =
            Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names are emitted in the same order as in options, with state first.
        writer.name("state")
        nullableStringAdapter.toJson(writer, userFlags.state)
        writer.name("profile_hygiene")
        nullableStringAdapter.toJson(writer, userFlags.profileHygiene)
        writer.endObject()
    }

    /**
     * Identifies this adapter when Moshi or a debugger prints it.
     */
    override fun toString(): String = "GeneratedJsonAdapter(User.UserFlags)"
}
