/*
 * Reads a one-key object such as {"ZA":["plus_available"]}. The key becomes countryCode, and the
 * injected Moshi adapter turns each array string into a CountryFlag.
 */
package com.raltemex.lib.pojo.oauth

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.util.HashSet

class CountryFlagsDeserializer {

  @FromJson
  fun fromJson(reader: JsonReader, readerFlags: JsonAdapter<CountryFlag>): CountryFlags {
    reader.beginObject()  // Start root object

    val countryCode = reader.nextName() // First name is country code
    reader.beginArray()
    val flags = HashSet<CountryFlag>()
    while (reader.hasNext()) {
      // nullSafe turns JSON null elements into null, which is then dropped, and duplicate flags
      // collapse in the set.
      val flag = readerFlags.nullSafe().fromJson(reader)
      flag?.let(flags::add)
    }
    reader.endArray()
    reader.endObject()

    return CountryFlags(
      countryCode = countryCode,
      flags = flags
    )
  }

}
