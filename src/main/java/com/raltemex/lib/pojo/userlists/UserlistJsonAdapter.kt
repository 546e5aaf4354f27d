/*
 * Reads and writes a Userlist as a JSON object with the keys total, count, link, title, remaining,
 * description and items, using one Moshi delegate adapter per value type. fromJson records in a
 * bitmask which of the six properties with defaults were actually present in the input. When all
 * six were present, it calls the Userlist constructor directly. Otherwise it passes the mask to
 * Kotlin's synthetic defaults constructor, which it finds by reflection once and then caches, so
 * absent keys take their declared defaults. The title has no default and must always be present.
 */
package com.raltemex.lib.pojo.userlists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserlistJsonAdapter(moshi: Moshi) : JsonAdapter<Userlist>() {
    /**
     * The order of these names fixes the index that selectName returns, so each branch in fromJson
     * depends on it; "items" is index 6 and fills entries.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total",
        "count",
        "link",
        "title",
        "remaining",
        "description",
        "items"
    )

    /**
     * The same Int adapter serves total, count and remaining, and the String? adapter serves link
     * and description.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "link")
    private val userListTitleAdapter: JsonAdapter<UserListTitle> = moshi.adapter(UserListTitle::class.java, emptySet(), "title")
    private val listOfUserlistEntryAdapter: JsonAdapter<List<UserlistEntry>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UserlistEntry::class.java
        ), emptySet(), "entries"
    )

    /**
     * Holds the synthetic constructor after the first lookup; concurrent first calls may each look
     * it up, and all of them store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Userlist>? = null

    /**
     * Throws if title is missing or any non-null property holds JSON null; a null link or
     * description is accepted.
     */
    override fun fromJson(reader: JsonReader): Userlist {
        reader.beginObject()

        var total: Int = 0
        var count: Int = 0
        var link: String? = null
        var title: UserListTitle? = null
        var remaining: Int = 0
        var description: String? = null
        var entries: List<UserlistEntry>? = null
        // A cleared bit marks a parameter that was read; set bits fall back to the constructor defaults
        var mask0 = -1

        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and its value are skipped so the reader
            // stays aligned with the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                    // Each property with a default clears its own bit: total 0x1, count 0x2, link
                    // 0x4, remaining 0x10, description 0x20, items 0x40.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                // Title clears no bit (0x8 stays set) because it has no default and is checked for
                // presence after the loop.
                3 -> title = userListTitleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> {
                    remaining = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("remaining", "remaining", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    entries = listOfUserlistEntryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entries", "items", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0x77 covers the six default bits, so this test holds only when every defaulted key was
        // read; entries is then surely non-null for the cast.
        if (mask0 == 0x77.inv()) {
            return Userlist(
                total = total,
                count = count,
                link = link,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                remaining = remaining,
                description = description,
                entries = entries as List<UserlistEntry>
            )
        }
        // Example: input with only title and items leaves bits 0x1, 0x2, 0x4, 0x10 and 0x20 set,
        // so this path runs and those five properties get their defaults.
        val localConstructor: Constructor<Userlist> = this.constructorRef
            ?: Userlist::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                UserListTitle::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing mask and marker arguments match the synthetic constructor's signature; set
        // mask bits make it ignore the values passed for those slots.
        return localConstructor.newInstance(
            total,
            count,
            link,
            title ?: throw Util.missingProperty("title", "title", reader),
            remaining,
            description,
            entries,
            mask0,
            null
        )
    }

    /**
     * All seven keys are always written, in the same order that fromJson recognises them.
     */
    override fun toJson(writer: JsonWriter, value_: Userlist?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("link")
        // A null link or description is written through the nullable adapter, so whether its key
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("title")
        userListTitleAdapter.toJson(writer, value_.title)
        writer.name("remaining")
        intAdapter.toJson(writer, value_.remaining)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("items")
        listOfUserlistEntryAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Userlist)"
}
