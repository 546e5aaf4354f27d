/*
 * Converts Token to and from JSON by hand. fromJson matches each key against a prebuilt options
 * table, stores values in nullable locals and builds a Token only once the object is closed, while
 * toJson writes all seven keys in a fixed order. One String adapter, obtained from Moshi at
 * construction, serves every field because all seven are non-null Strings.
 */
package com.raltemex.lib.pojo.signin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [Token], built from a [Moshi] instance.
 */
@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "unused"
)
public class TokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {
  /**
   * selectName returns the position in this list, so access_token is 0 and session is 6; the when
   * branches below depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
      "expires_in", "refresh_token", "scope", "user_id", "session")

  /**
   * Shared by all seven properties, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun fromJson(reader: JsonReader): Token {
    var accessToken: String? = null
    var tokenType: String? = null
    var expiresIn: String? = null
    var refreshToken: String? = null
    var scope: String? = null
    var userId: String? = null
    var session: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key is rejected at once with unexpectedNull, whereas a
        // missing key is only detected after the loop.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "accessToken", "access_token", reader)
        1 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
            "token_type", reader)
        2 -> expiresIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expires_in", reader)
        3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "refreshToken", "refresh_token", reader)
        4 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
            reader)
        5 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        6 -> session = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
            "session", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys give -1 and are skipped together with their value, so extra fields do not
          // make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here never appeared; for example, an object without session fails with
    // missingProperty naming session and its JSON key.
    return Token(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
            reader),
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        session = session ?: throw Util.missingProperty("session", "session", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Token?) {
    // Writing a null Token throws, so callers that need JSON null must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("token_type")
    stringAdapter.toJson(writer, value.tokenType)
    writer.name("expires_in")
    stringAdapter.toJson(writer, value.expiresIn)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("scope")
    stringAdapter.toJson(writer, value.scope)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("session")
    stringAdapter.toJson(writer, value.session)
    writer.endObject()
  }

  /**
   * The capacity 27 is the exact length of "GeneratedJsonAdapter(Token)", which is 21 + 5 + 1
   * characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Token").append(')')
  }
}
