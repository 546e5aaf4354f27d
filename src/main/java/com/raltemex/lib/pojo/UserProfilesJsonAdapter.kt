/*
 * Reads and writes UserProfiles as a JSON object with keys "count" and "sudo_set", passing each
 * value to an adapter obtained from the given Moshi instance. fromJson records in a bit mask which
 * keys it saw. When both keys are present it calls the plain constructor; otherwise it calls the
 * Kotlin default-arguments constructor, so absent keys take the class defaults. toJson always
 * writes both keys.
 */
package com.raltemex.lib.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfilesJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfiles>() {
  @Volatile
  private var constructorRef: Constructor<UserProfiles>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("count", "sudo_set")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "count")

  private val listOfUserAdapter: JsonAdapter<List<User>> = moshi.adapter<List<User>>(Types.newParameterizedType(List::class.java, User::class.java), emptySet(), "subProfiles")

  override fun fromJson(reader: JsonReader): UserProfiles {
    var count: Int? = null
    var subProfiles: List<User>? = null
    // Bit 0 stands for count and bit 1 for sudo_set; a bit that is still set means that key was
    // not read and its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null for sudo_set is rejected, while a null count is kept as null.
          subProfiles = listOfUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subProfiles", "sudo_set", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared: -1 with bits 0 and 1 removed equals 0xfffffffc.
    if (mask0 == 0xfffffffc.toInt()) {
      return UserProfiles(
          count = count,
          subProfiles = subProfiles!!
      )
    } else {
      // If only count was read, mask0 is 0xfffffffe, so bit 1 stays set and subProfiles gets
      // emptyList() from the constructor's default.
      val localConstructor: Constructor<UserProfiles> = this.constructorRef ?:
          UserProfiles::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          count,
          subProfiles,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserProfiles?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("sudo_set")
    listOfUserAdapter.toJson(writer, value.subProfiles)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length: 21 for the prefix, 12 for the name and 1 for the bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserProfiles").append(')') }
}
