/*
 * Reads and writes BillingNetwork as a JSON object through Moshi, delegating each value to a
 * string, boolean or nullable boolean adapter built once from the given Moshi. Reading keeps each
 * field in a local until the object ends, then checks the required flag and builds the data class;
 * writing emits all eight keys in a fixed order.
 */
package com.raltemex.lib.pojo.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<BillingNetwork>() {
    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the numbered branches in fromJson, and adding a field means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "recurrent_allowed",
        "subscription_status", "partner", "atb_partner", "subscription_expiration", "content_country", "trial")

    /**
     * Used for all six nullable string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "recurrentAllowed")

    /**
     * The boxed Boolean type is used so that a JSON null for trial is accepted and stored as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "trial")

    override fun fromJson(reader: JsonReader): BillingNetwork {
        reader.beginObject()
        var id: String? = null
        var recurrentAllowed: Boolean? = null
        var subscriptionStatus: String? = null
        var partner: String? = null
        var atbPartner: String? = null
        var subscriptionExpiration: String? = null
        var contentCountry: String? = null
        // Starts as false rather than null, so {"recurrent_allowed":true} gives trial=false, while
        // adding "trial":null overwrites it with null.
        var trial: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // A JSON null for this required flag fails here at once, while a key that never
                // appears fails only at construction.
                1 -> recurrentAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recurrentAllowed",
                    "recurrent_allowed", reader)
                2 -> subscriptionStatus = nullableStringAdapter.fromJson(reader)
                3 -> partner = nullableStringAdapter.fromJson(reader)
                4 -> atbPartner = nullableStringAdapter.fromJson(reader)
                5 -> subscriptionExpiration = nullableStringAdapter.fromJson(reader)
                6 -> contentCountry = nullableStringAdapter.fromJson(reader)
                7 -> trial = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the later value wins because each branch just reassigns.
        return BillingNetwork(
            id = id,
            recurrentAllowed = recurrentAllowed ?: throw Util.missingProperty("recurrentAllowed",
            "recurrent_allowed", reader),
            subscriptionStatus = subscriptionStatus,
            partner = partner,
            atbPartner = atbPartner,
            subscriptionExpiration = subscriptionExpiration,
            contentCountry = contentCountry,
            trial = trial
        )
    }

    override fun toJson(writer: JsonWriter, value_: BillingNetwork?) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("recurrent_allowed")
        booleanAdapter.toJson(writer, value_.recurrentAllowed)
        writer.name("subscription_status")
        nullableStringAdapter.toJson(writer, value_.subscriptionStatus)
        writer.name("partner")
        nullableStringAdapter.toJson(writer, value_.partner)
        writer.name("atb_partner")
        nullableStringAdapter.toJson(writer, value_.atbPartner)
        writer.name("subscription_expiration")
        nullableStringAdapter.toJson(writer, value_.subscriptionExpiration)
        writer.name("content_country")
        nullableStringAdapter.toJson(writer, value_.contentCountry)
        writer.name("trial")
        nullableBooleanAdapter.toJson(writer, value_.trial)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length built: 21 for the prefix, 14 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(capacity = 36) { append("GeneratedJsonAdapter(").
        append("BillingNetwork").append(')') }
}
