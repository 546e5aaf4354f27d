/*
 * Converts AccessTokenNetwork to and from a JSON object. fromJson reads each known key into a
 * local and skips unknown keys. Its bit mask tracks only the one property with a default. When
 * that key is absent, it calls a reflected constructor with the mask so the class default applies.
 * toJson writes all nine keys in declaration order, writing string fields as null where they are
 * null.
 */
package com.raltemex.lib.pojo.oauth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessTokenNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenNetwork>() {

  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "token_type", "secure_token", "expires_in", "refresh_token", "scope", "user_id",
      "request_country_verification", "session")

  /**
   * A single nullable string adapter serves all eight string keys, since they share one type and
   * carry no qualifier annotations.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "requestCountryVerification")

  @Volatile
  private var constructorRef: Constructor<AccessTokenNetwork>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AccessTokenNetwork)"

  override fun fromJson(reader: JsonReader): AccessTokenNetwork {
    // This false never reaches the object unread: if the key is absent, the mask makes the
    // constructor use its own default instead.
    var requestCountryVerification: Boolean? = false

    var accessToken: String? = null
    var tokenType: String? = null
    var secureToken: String? = null
    var expiresIn: String? = null
    var refreshToken: String? = null
    var scope: String? = null
    var userId: String? = null
    var session: String? = null
    // Bit 7 (0x80) lines up with requestCountryVerification, the eighth constructor parameter; no
    // other bit is ever cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> accessToken = nullableStringAdapter.fromJson(reader)
        1 -> tokenType = nullableStringAdapter.fromJson(reader)
        2 -> secureToken = nullableStringAdapter.fromJson(reader)
        3 -> expiresIn = nullableStringAdapter.fromJson(reader)
        4 -> refreshToken = nullableStringAdapter.fromJson(reader)
        5 -> scope = nullableStringAdapter.fromJson(reader)
        6 -> userId = nullableStringAdapter.fromJson(reader)
        7 -> {
          // A JSON null for this key throws instead of falling back to false, because the property
          // itself is non-null.
          requestCountryVerification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "requestCountryVerification", "request_country_verification", reader)
          // Mask field as set.
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> session = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // 0xffffff7f is -1 with bit 7 cleared, meaning the flag key was present. A body without
    // request_country_verification keeps the mask at -1 and goes to the reflective branch.
    return if (mask0 == 0xffffff7f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      AccessTokenNetwork(
          accessToken = accessToken,
          tokenType = tokenType,
          secureToken = secureToken,
          expiresIn = expiresIn,
          refreshToken = refreshToken,
          scope = scope,
          userId = userId,
          requestCountryVerification = requestCountryVerification!!,
          session = session
      )
    } else {
      // The parameter list is the nine properties, then an int mask and the marker type. The
      // constructor is cached after the first lookup.
      val localConstructor: Constructor<AccessTokenNetwork> = this.constructorRef ?:
          AccessTokenNetwork::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // A mask with bit 7 set tells the constructor to ignore the false passed for the flag and
      // use its default. The trailing null fills the marker slot.
      localConstructor.newInstance(
          accessToken,
          tokenType,
          secureToken,
          expiresIn,
          refreshToken,
          scope,
          userId,
          requestCountryVerification,
          session,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccessTokenNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.name("secure_token")
    nullableStringAdapter.toJson(writer, value_.secureToken)
    writer.name("expires_in")
    nullableStringAdapter.toJson(writer, value_.expiresIn)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("scope")
    nullableStringAdapter.toJson(writer, value_.scope)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("request_country_verification")
    // The flag is always written, so a round trip turns an absent key into an explicit false.
    booleanAdapter.toJson(writer, value_.requestCountryVerification)
    writer.name("session")
    nullableStringAdapter.toJson(writer, value_.session)
    writer.endObject()
  }
}
