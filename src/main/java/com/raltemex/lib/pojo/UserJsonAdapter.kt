/*
 * Converts User objects to and from JSON objects keyed by the snake_case names in options.
 * fromJson reads keys in any order into locals and clears one mask bit for each optional key it
 * meets. When every optional key was seen, it calls User's constructor directly. Otherwise it
 * calls a reflective defaults constructor that fills the gaps from User's declared defaults.
 * toJson writes every property in a fixed order, and the delegate adapters are resolved once from
 * the given Moshi and shared by all calls.
 */
package com.raltemex.lib.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {
    /**
     * selectName returns the position in this list, and each when branch in fromJson, along with
     * its mask bit, depends on that position. Inserting or reordering a name shifts every index
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "audio_language",
        "subtitles_language",
        "first_name",
        "last_name",
        "showmax_rating_limit",
        "color",
        "icon",
        "is_kid",
        "profile_type",
        "parental_pin",
        "parental_age_setting",
        "created_at",
        "external_id"
    )

    /**
     * Used only for user_id. fromJson still checks its result for null, because a JSON null there
     * must be rejected rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * This one instance serves all ten nullable string properties, not only audioLanguage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "audioLanguage")

    /**
     * The boxed Boolean and Integer classes are requested to match the nullable isKid and
     * parentalAgeSetting properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isKid")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "parentalAgeSetting")

    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * Resolved from the given Moshi, so that instance must be able to supply an adapter for
     * java.util.Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    /**
     * Unknown keys are ignored. A null or absent user_id is the only error this method raises
     * itself.
     */
    override fun fromJson(reader: JsonReader): User? {
        var userId: String? = null
        var audioLanguage: String? = null
        var subtitlesLanguage: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var showmaxRatingLimit: String? = null
        var color: String? = null
        var icon: String? = null
        var isKid: Boolean? = null
        var profileType: String? = null
        var parentalPin: String? = null
        var parentalAgeSetting: Int? = null
        var createdAt: Date? = null
        var externalId: String? = null
        // Starts with all bits set, and branch n (1 to 13) clears bit n. A bit still set
        // afterwards means that key never appeared. For example, a body with only user_id and
        // is_kid clears bit 8 alone and leaves 0xFFFFFEFF.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options. A key that appears twice overwrites its earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown value is consumed too, including any nested object or array, so
                    // the reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // user_id has no mask bit because it has no default. An explicit null is
                    // rejected here, and an absent key is caught when the User is built.
                    userId =
                        stringAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }
                1 -> {
                    audioLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    subtitlesLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    showmaxRatingLimit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    isKid = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    profileType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    parentalPin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    parentalAgeSetting = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    createdAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    externalId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFC001 is -1 with exactly bits 1 to 13 cleared, meaning every optional key was
        // present, so the plain constructor can take all values as read.
        return if (mask0 == 0xFFFFC001.toInt()) {

            User(
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                audioLanguage = audioLanguage,
                subtitlesLanguage = subtitlesLanguage,
                firstName = firstName,
                lastName = lastName,
                showmaxRatingLimit = showmaxRatingLimit,
                color = color,
                icon = icon,
                isKid = isKid,
                profileType = profileType,
                parentalPin = parentalPin,
                parentalAgeSetting = parentalAgeSetting,
                createdAt = createdAt,
                externalId = externalId,
            )
        } else {
            // The Kotlin defaults constructor takes the normal parameters plus an int mask and a
            // marker. It substitutes the declared default for each parameter whose bit is still
            // set.
            val localConstructor = constructorRef
                ?: User::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Date::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With the example mask 0xFFFFFEFF, isKid keeps its read value and every other
            // optional property gets its null default. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                audioLanguage,
                subtitlesLanguage,
                firstName,
                lastName,
                showmaxRatingLimit,
                color,
                icon,
                isKid,
                profileType,
                parentalPin,
                parentalAgeSetting,
                createdAt,
                externalId,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all fourteen keys in the order of options and passes each property to its adapter,
     * null or not. A null User is rejected, so a nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("audio_language")
        nullableStringAdapter.toJson(writer, value.audioLanguage)
        writer.name("subtitles_language")
        nullableStringAdapter.toJson(writer, value.subtitlesLanguage)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("showmax_rating_limit")
        nullableStringAdapter.toJson(writer, value.showmaxRatingLimit)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("is_kid")
        nullableBooleanAdapter.toJson(writer, value.isKid)
        writer.name("profile_type")
        nullableStringAdapter.toJson(writer, value.profileType)
        writer.name("parental_pin")
        nullableStringAdapter.toJson(writer, value.parentalPin)
        writer.name("parental_age_setting")
        nullableIntAdapter.toJson(writer, value.parentalAgeSetting)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.createdAt)
        writer.name("external_id")
        nullableStringAdapter.toJson(writer, value.externalId)
        writer.endObject()
    }

    /**
     * A fixed label naming the handled type, shown when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(User)"
    }
}
