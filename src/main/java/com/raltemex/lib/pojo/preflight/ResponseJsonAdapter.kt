/*
 * Converts Response to and from JSON and keeps the Kotlin default for allowSignIn. fromJson reads
 * keys into locals and records in a bit mask whether allow_signin appeared. When it did, the
 * ordinary constructor is used. Otherwise a reflective default-argument constructor supplies the
 * default.
 */
package com.raltemex.lib.pojo.preflight

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {
  /**
   * The reflective constructor is looked up on first need and then cached. Volatile makes the
   * cached value visible across threads, and two racing threads would each store an equivalent
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Response>? = null

  private val options: JsonReader.Options =
      JsonReader.Options.of("log_level", "action", "allow_signin")

  private val nullableLogLevelAdapter: JsonAdapter<LogLevel?> = moshi.adapter(LogLevel::class.java,
      emptySet(), "logLevel")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "allowSignIn")

  override fun fromJson(reader: JsonReader): Response {
    // The false is only a placeholder: when the key is missing, the mask makes the constructor
    // ignore it and use true.
    var allowSignIn: Boolean = false
    reader.beginObject()
    // Bit 2 is cleared once "allow_signin" has been read.
    var mask = -1
    var logLevel: LogLevel? = null
    var action: Action? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> logLevel = nullableLogLevelAdapter.fromJson(reader)
        1 -> action = nullableActionAdapter.fromJson(reader)
        2 -> {
          allowSignIn = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("allowSignIn", "allow_signin", reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 4 cleared is -5, so this branch runs exactly when allow_signin was read.
    if (mask == -5) {
      return Response(
          logLevel = logLevel,
          action = action,
          allowSignIn = allowSignIn
      )
    }
    // Missing values fall back to the constructor defaults.
    val localConstructor: Constructor<Response> = this.constructorRef
        ?: Response::class.java.getDeclaredConstructor(LogLevel::class.java, Action::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Kotlin's default-argument constructor takes the values, the mask and a trailing marker. With
    // mask -1, the set bit 4 makes allowSignIn default to true.
    return localConstructor.newInstance(logLevel, action, allowSignIn, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("log_level")
    nullableLogLevelAdapter.toJson(writer, value.logLevel)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value.action)
    writer.name("allow_signin")
    booleanAdapter.toJson(writer, value.allowSignIn)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Response").append(')') }
}
