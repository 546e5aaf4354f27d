/*
 * Reads and writes Address as a JSON object through Moshi's streaming API. fromJson walks the
 * object's keys, matches them against options, decodes known values with a shared nullable String
 * adapter and skips any other keys. It records which keys were present so that absent fields keep
 * Address's defaults. toJson writes all four keys in a fixed order.
 */
package com.raltemex.lib.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {
    /**
     * The order of these names sets the indexes that selectName returns: street 0, city 1, zip 2,
     * country 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "city",
            "zip", "country")

    /**
     * One nullable String adapter serves all four fields, so a JSON null decodes to null rather
     * than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "street")

    override fun fromJson(reader: JsonReader): Address {
    var street: String? = null
    var city: String? = null
    var zip: String? = null
    var country: String? = null
    // The _Set flags tell a missing key apart from an explicit null; because every default is
    // null, {} and {"city":null} both end with city null.
    var street_Set = false
    var city_Set = false
    var zip_Set = false
    var country_Set = false
    reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    street_Set = true
                }
            1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    city_Set = true
                }
            2 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    zip_Set = true
                }
            3 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    country_Set = true
                }
            -1 -> {
          // Unknown name, skip it.
                reader.skipName()
                    reader.skipValue()
                }
            }
        }
    reader.endObject()
    // Absent fields take the value from a default-constructed Address, so a change to a default in
    // Address carries over to parsing.
    return Address().copy(street = if (street_Set) street else Address().street,
            city = if (city_Set) city else Address().city, zip = if (zip_Set) zip else
            Address().zip, country = if (country_Set) country else Address().country)
    }

    /**
     * A null Address is rejected; a caller that needs to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
        // Each key is written even when its value is null; the null goes to the String adapter,
        // and the writer's settings decide how it is emitted.
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Address)"
}
