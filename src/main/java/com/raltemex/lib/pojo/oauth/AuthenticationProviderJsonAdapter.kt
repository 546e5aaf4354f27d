/*
 * Converts AuthenticationProvider to and from a JSON object whose four keys are all mandatory.
 * fromJson reads known keys into nullable locals and throws at once if a value is JSON null,
 * skipping unknown keys. After the object ends, it throws if any key never appeared. With no
 * defaults to apply, it calls the constructor directly, without a mask or reflection.
 */
package com.raltemex.lib.pojo.oauth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationProviderJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationProvider>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "provider_name",
      "remote_id", "resource_owner_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "providerName")

  override fun toString(): String = "GeneratedJsonAdapter(AuthenticationProvider)"

  override fun fromJson(reader: JsonReader): AuthenticationProvider {
    // The locals are nullable so that null can mean "not yet seen", which the missingProperty
    // checks below rely on.
    var id: Int? = null
    var providerName: String? = null
    var remoteId: String? = null
    var resourceOwnerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // unexpectedNull reports an explicit null value, as distinct from a missing key, which
          // missingProperty reports after the loop.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          providerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "providerName", "provider_name", reader)
        }
        2 -> {
          remoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteId",
              "remote_id", reader)
        }
        3 -> {
          resourceOwnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "resource_owner_id", "resource_owner_id", reader)
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are absent the error names the first
    // one, e.g. id before provider_name.
    return AuthenticationProvider(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        providerName = providerName ?: throw Util.missingProperty("providerName", "provider_name",
            reader),
        remoteId = remoteId ?: throw Util.missingProperty("remoteId", "remote_id", reader),
        resource_owner_id = resourceOwnerId ?: throw Util.missingProperty("resource_owner_id",
            "resource_owner_id", reader)
    )
  }

  /**
   * Null input is rejected rather than written as JSON null. Every key is written, matching the
   * required set that fromJson expects.
   */
  override fun toJson(writer: JsonWriter, value_: AuthenticationProvider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("provider_name")
    stringAdapter.toJson(writer, value_.providerName)
    writer.name("remote_id")
    stringAdapter.toJson(writer, value_.remoteId)
    writer.name("resource_owner_id")
    stringAdapter.toJson(writer, value_.resource_owner_id)
    writer.endObject()
  }
}
