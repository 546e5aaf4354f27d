package com.raltemex.lib.pojo

import e.k.a.d0
import e.k.a.r_2
import e.k.a.u_2
import e.k.a.z

import java.util.Objects

/**
 * JSON adapter for [User.UserFlags].
 */
class User_UserFlagsJsonAdapter(moshi: d0) : r_2<User.UserFlags>() {

    /**
     * Each name's position here is the index that c0 returns below: 0 is state and 1 is
     * profile_hygiene.
     */
    private val options: u_2.a_2 = u_2.a_2.a("state", "profile_hygiene")

    private val nullableStringAdapter: r_2<String> =
        moshi.d(String::class.java, emptySet(), "state")

    override fun fromJson(reader: u_2): User.UserFlags {
        // Both fields stay null when their key is absent, so a missing key and an explicit null
        // give the same UserFlags.
        var state: String? = null
        var profileHygiene: String? = null
        reader.b()
        while (reader.n()) {
            when (reader.c0(options)) {
                0 -> state = nullableStringAdapter.fromJson(reader)
                1 -> profileHygiene = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.e0()
                    reader.f0()
                }
            }
        }
        reader.g()
        return User.UserFlags(
            state,
            profileHygiene
        )
    }

    /**
     * A null value throws here instead of being written as JSON null.
     */
    override fun toJson(writer: z, value: User.UserFlags?) {
        val userFlags: User.UserFlags =
            Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        // These keys match the names in options, so fromJson restores both fields from this
        // output.
        writer.y("state")
        nullableStringAdapter.toJson(writer, userFlags.state)
        writer.y("profile_hygiene")
        nullableStringAdapter.toJson(writer, userFlags.profileHygiene)
        writer.n()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User.UserFlags)"
}
