/*
 * Converts between JSON objects and Subscription values with Moshi, mapping snake_case keys such
 * as price_total and upgrade_feature to the Kotlin properties. The constructor gets one delegate
 * adapter per value type from the given Moshi instance, and fromJson and toJson route each
 * property through those delegates. fromJson fills local holders in whatever key order the JSON
 * uses and builds the object only after the closing brace. All seven keys are therefore required,
 * and a JSON null for any of them is rejected.
 */
package com.raltemex.lib.pojo.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Subscription] with [Moshi].
 */
class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription?>() {
  /**
   * Index order here is the contract with the when branches in fromJson: selectName returns 0 for
   * difference through 6 for upgrade_feature, so reordering these names means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "difference", "features", "price_total", "product",
      "product_name", "color", "upgrade_feature")

  /**
   * Shared by difference and price_total; the name passed to moshi.adapter is only used when
   * reporting a failed lookup.
   */
  private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "difference")

  private val listOfUpgradeFeatureAdapter: JsonAdapter<List<UpgradeFeature>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpgradeFeature::class.java), emptySet(), "features")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "product")

  private val upgradeFeatureAdapter: JsonAdapter<UpgradeFeature?> =
      moshi.adapter(UpgradeFeature::class.java, emptySet(), "upgradeFeature")

  override fun fromJson(reader: JsonReader): Subscription {
    var difference: Price? = null
    var features: List<UpgradeFeature>? = null
    var priceTotal: Price? = null
    var product: String? = null
    var productName: String? = null
    var color: String? = null
    var upgradeFeature: UpgradeFeature? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding JSON null fails at once through Util.unexpectedNull, which takes
        // the Kotlin name first and the JSON key second; a key that is missing is only detected
        // after endObject.
        0 -> difference = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("difference", "difference", reader)
        1 -> features = listOfUpgradeFeatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
        2 -> priceTotal = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceTotal", "price_total", reader)
        3 -> product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
        4 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName", "product_name", reader)
        5 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
        6 -> upgradeFeature = upgradeFeatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upgradeFeature", "upgrade_feature", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName consumes it and skipValue
          // discards the whole value, including nested objects or arrays, keeping the reader on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A holder that is still null here means its key never appeared; for example, a body lacking
    // color fails with missingProperty for color even if every other key parsed.
    val result = Subscription(
        difference = difference ?: throw Util.missingProperty("difference", "difference", reader),
        features = features ?: throw Util.missingProperty("features", "features", reader),
        priceTotal = priceTotal ?: throw Util.missingProperty("priceTotal", "price_total", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        productName = productName ?: throw Util.missingProperty("productName", "product_name", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        upgradeFeature = upgradeFeature ?: throw Util.missingProperty("upgradeFeature", "upgrade_feature", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: Subscription?) {
    if (value == null) {
      // The adapter refuses null itself; callers that need null written must wrap it with
      // nullSafe(), which writes JSON null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("difference")
    priceAdapter.toJson(writer, value.difference)
    writer.name("features")
    listOfUpgradeFeatureAdapter.toJson(writer, value.features)
    writer.name("price_total")
    priceAdapter.toJson(writer, value.priceTotal)
    writer.name("product")
    stringAdapter.toJson(writer, value.product)
    writer.name("product_name")
    stringAdapter.toJson(writer, value.productName)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("upgrade_feature")
    upgradeFeatureAdapter.toJson(writer, value.upgradeFeature)
    writer.endObject()
  }

  override fun toString() = buildString(capacity = 34) {
    append("GeneratedJsonAdapter(").append("Subscription").append(')')
  }
}
