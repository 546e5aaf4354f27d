/*
 * Converts SignInCode to and from JSON by hand. fromJson reads one object key by key into local
 * variables and builds the result only after the object closes, and toJson writes all nine
 * properties back in a fixed order. Keys are matched through a prebuilt options table, whose
 * positions must line up with the indexes in the when branches. Adapters for the values are
 * fetched once from Moshi at construction and hold no per-call state.
 */
package com.raltemex.lib.pojo.signin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SignInCode], built from a [Moshi] instance.
 */
@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "unused"
)
public class SignInCodeJsonAdapter(moshi: Moshi) : JsonAdapter<SignInCode>() {
  /**
   * selectName returns the position in this list, so 0 is active and 8 is token_url; reordering it
   * without changing the when branches would assign values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "id", "created_at",
      "updated_at", "expires_at", "hw_code", "signin_code", "user_id", "token_url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "active")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used only for user_id and token_url, the two fields where a JSON null is kept as null instead
   * of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  override fun fromJson(reader: JsonReader): SignInCode {
    // Every local starts null, so after the loop a null means the key never appeared; a repeated
    // key simply overwrites the earlier value.
    var active: Boolean? = null
    var id: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var expiresAt: String? = null
    var hwCode: String? = null
    var signInCode: String? = null
    var userId: String? = null
    var tokenUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        3 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        4 -> expiresAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
            "expires_at", reader)
        5 -> hwCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hwCode",
            "hw_code", reader)
        6 -> signInCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signInCode",
            "signin_code", reader)
        // A JSON null and an absent user_id both leave userId null, which the constructor accepts.
        7 -> userId = nullableStringAdapter.fromJson(reader)
        8 -> tokenUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A key not in options gives -1, so an extra key such as "region" has its name and whole
          // value skipped, even a nested object, and reading continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null here was missing from the object, so the matching
    // missingProperty exception is thrown, naming both the property and the JSON key.
    return SignInCode(
        active = active ?: throw Util.missingProperty("active", "active", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
        hwCode = hwCode ?: throw Util.missingProperty("hwCode", "hw_code", reader),
        signInCode = signInCode ?: throw Util.missingProperty("signInCode", "signin_code", reader),
        userId = userId,
        tokenUrl = tokenUrl
    )
  }

  /**
   * A null value is refused rather than written as JSON null; wrapping the adapter with nullSafe()
   * is the way to allow it.
   */
  override fun toJson(writer: JsonWriter, value: SignInCode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("expires_at")
    stringAdapter.toJson(writer, value.expiresAt)
    writer.name("hw_code")
    stringAdapter.toJson(writer, value.hwCode)
    writer.name("signin_code")
    stringAdapter.toJson(writer, value.signInCode)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("token_url")
    nullableStringAdapter.toJson(writer, value.tokenUrl)
    writer.endObject()
  }

  /**
   * The capacity 32 is the exact length of "GeneratedJsonAdapter(SignInCode)", which is 21 + 10 +
   * 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SignInCode").append(')')
  }
}
