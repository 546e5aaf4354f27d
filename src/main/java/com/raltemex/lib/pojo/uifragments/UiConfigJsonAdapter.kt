/*
 * Reads and writes UiConfig as a JSON object with seven snake_case keys. fromJson matches keys
 * through options and decodes each value with a delegate adapter from Moshi. It enforces the
 * required rules itself: tabs must appear and be non-null, and features may be absent but not
 * null. toJson writes every key in a fixed order.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UiConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiConfig>() {
  /**
   * Index order here must match the branches in fromJson; for example, menu is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tabs", "features", "more_tabs",
      "menu", "support_email", "logo_url", "survey_link")

  private val listOfTabAdapter: JsonAdapter<List<Tab>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tab::class.java), emptySet(),
      "tabs")

  private val setOfFeatureAdapter: JsonAdapter<Set<Feature>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, Feature::class.java), emptySet(),
      "features")

  /**
   * Same List<Tab> type as listOfTabAdapter but typed nullable, and shared by more_tabs and menu.
   */
  private val nullableListOfTabAdapter: JsonAdapter<List<Tab>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tab::class.java), emptySet(),
      "moreTabs")

  /**
   * Serves support_email, logo_url and survey_link alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "supportEmail")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UiConfig").append(')') }

  override fun fromJson(reader: JsonReader): UiConfig {
    // Locals start null so that, after the loop, fromJson can tell a missing key from a present
    // one.
    var tabs: List<Tab>? = null
    var features: Set<Feature>? = null
    var moreTabs: List<Tab>? = null
    var menu: List<Tab>? = null
    var supportEmail: String? = null
    var logoUrl: String? = null
    var surveyLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "tabs": null throws a JsonDataException at once instead of waiting for the
          // missing-property check.
          tabs = listOfTabAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabs", "tabs",
              reader)
        }
        1 -> {
          // An explicit null is rejected even though an absent features key is accepted.
          features = setOfFeatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
              "features", reader)
        }
        2 -> moreTabs = nullableListOfTabAdapter.fromJson(reader)
        3 -> menu = nullableListOfTabAdapter.fromJson(reader)
        4 -> supportEmail = nullableStringAdapter.fromJson(reader)
        5 -> logoUrl = nullableStringAdapter.fromJson(reader)
        6 -> surveyLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If tabs is still null here, the key never appeared, and that throws; a null features becomes
    // emptySet, matching the constructor default.
    return UiConfig(
        tabs = tabs ?: throw Util.missingProperty("tabs", "tabs", reader),
        features = features ?: emptySet(),
        moreTabs = moreTabs,
        menu = menu,
        supportEmail = supportEmail,
        logoUrl = logoUrl,
        surveyLink = surveyLink
    )
  }

  /**
   * This rejects a null UiConfig itself; only its nullable fields may be null.
   */
  override fun toJson(writer: JsonWriter, value: UiConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabs")
    listOfTabAdapter.toJson(writer, value.tabs)
    writer.name("features")
    setOfFeatureAdapter.toJson(writer, value.features)
    writer.name("more_tabs")
    nullableListOfTabAdapter.toJson(writer, value.moreTabs)
    writer.name("menu")
    nullableListOfTabAdapter.toJson(writer, value.menu)
    writer.name("support_email")
    nullableStringAdapter.toJson(writer, value.supportEmail)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value.logoUrl)
    writer.name("survey_link")
    nullableStringAdapter.toJson(writer, value.surveyLink)
    writer.endObject()
  }
}
