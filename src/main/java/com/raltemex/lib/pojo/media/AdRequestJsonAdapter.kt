/*
 * Converts AdRequest to and from JSON objects whose short keys, such as "pulse_host", "bp" or
 * "gdpr_pd", map onto its properties. fromJson reads keys in any order into local variables
 * through child adapters obtained from Moshi once at construction, rejects nulls for required
 * ones, then builds the object either directly or through a cached reflective constructor that
 * fills in defaults when gdpr or gdpr_pd is absent. toJson writes every property under its key in
 * a fixed order using the same child adapters. The only mutable state is the cached constructor.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [AdRequest].
 */
public class AdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AdRequest>() {
  /**
   * The position of each key here is the index that selectName returns, so the branches in
   * fromJson must keep this exact order; an unmatched key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pulse_host", "pid", "tt", "bp",
      "tbbl", "sat", "tpt", "tpat", "f", "seek_mode", "s", "t", "ci", "cpa", "cf", "cd", "acp",
      "gdpr", "gdpr_pd")

  /**
   * Shared by hostUrl, category and identifier; fromJson rejects a null result for each of them
   * and names both the property and its JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hostUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pid")

  private val nullableListOfInsertionPointFilterAdapter: JsonAdapter<List<InsertionPointFilter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPointFilter::class.java),
      emptySet(), "insertionPointFilter")

  private val listOfFloatAdapter: JsonAdapter<List<Float>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(),
      "midRollPositions")

  /**
   * Shared by the four nullable Int properties read from tbbl, sat, tpt and tpat; a JSON null
   * stays null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxLinearBreakDuration")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "flags")

  private val seekModeAdapter: JsonAdapter<SeekMode> = moshi.adapter(SeekMode::class.java,
      emptySet(), "seekMode")

  /**
   * Same element type as nullableListOfStringAdapter, but used for tags, where fromJson rejects a
   * null result.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  private val nullableContentFormAdapter: JsonAdapter<ContentForm?> =
      moshi.adapter(ContentForm::class.java, emptySet(), "contentForm")

  /**
   * Read for cd; although the type is primitive float, fromJson still guards against a null
   * result.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "duration")

  private val mapOfStringNullableStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
      Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
      emptySet(), "accountCustomParams")

  /**
   * Used for both gdpr and gdpr_pd.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "gdpr")

  @Volatile
  private var constructorRef: Constructor<AdRequest>? = null

  override fun fromJson(reader: JsonReader): AdRequest {
    // These false values are placeholders for the defaults constructor; when the key is absent its
    // mask bit stays set and the constructor ignores the placeholder.
    var gdprPersonalData: Boolean? = false
    reader.beginObject()
    // Bit i set means parameter i of AdRequest was not read and should take its default; only the
    // gdpr and gdpr_pd branches clear bits, 17 and 18.
    var mask0 = -1
    var gdpr: Boolean? = gdprPersonalData
    var hostUrl: String? = null
    var pid: String? = null
    var insertionPointFilter: List<InsertionPointFilter>? = null
    var midRollPositions: List<Float>? = null
    var maxLinearBreakDuration: Int? = null
    var startAdTimeout: Int? = null
    var thirdPartyTimeout: Int? = null
    var totalPassbackTimeout: Int? = null
    var flags: List<String>? = null
    var seekMode: SeekMode? = null
    var category: String? = null
    var tags: List<String>? = null
    var identifier: String? = null
    var contentPartner: String? = null
    var contentForm: ContentForm? = null
    var duration: Float? = null
    var accountCustomParams: Map<String, String>? = null
    // Keys may arrive in any order; a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their value, so extra fields in the input are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required key fails right away; an absent key is only caught later,
          // when the object is built.
          hostUrl = stringAdapter.fromJson(reader)
          if (hostUrl == null) {
            throw Util.unexpectedNull("hostUrl",
                "pulse_host", reader)
          }
        }
        1 -> pid = nullableStringAdapter.fromJson(reader)
        2 -> insertionPointFilter = nullableListOfInsertionPointFilterAdapter.fromJson(reader)
        3 -> {
          midRollPositions = listOfFloatAdapter.fromJson(reader)
          if (midRollPositions == null) {
            throw Util.unexpectedNull("midRollPositions", "bp", reader)
          }
        }
        4 -> maxLinearBreakDuration = nullableIntAdapter.fromJson(reader)
        5 -> startAdTimeout = nullableIntAdapter.fromJson(reader)
        6 -> thirdPartyTimeout = nullableIntAdapter.fromJson(reader)
        7 -> totalPassbackTimeout = nullableIntAdapter.fromJson(reader)
        8 -> flags = nullableListOfStringAdapter.fromJson(reader)
        9 -> {
          seekMode = seekModeAdapter.fromJson(reader)
          if (seekMode == null) {
            throw Util.unexpectedNull("seekMode", "seek_mode",
                reader)
          }
        }
        10 -> {
          category = stringAdapter.fromJson(reader)
          if (category == null) {
            throw Util.unexpectedNull("category", "s", reader)
          }
        }
        11 -> {
          tags = listOfStringAdapter.fromJson(reader)
          if (tags == null) {
            throw Util.unexpectedNull("tags", "t", reader)
          }
        }
        12 -> {
          identifier = stringAdapter.fromJson(reader)
          if (identifier == null) {
            throw Util.unexpectedNull("identifier", "ci", reader)
          }
        }
        13 -> contentPartner = nullableStringAdapter.fromJson(reader)
        14 -> contentForm = nullableContentFormAdapter.fromJson(reader)
        15 -> {
          duration = floatAdapter.fromJson(reader)
          if (duration == null) {
            throw Util.unexpectedNull("duration", "cd", reader)
          }
        }
        16 -> {
          accountCustomParams = mapOfStringNullableStringAdapter.fromJson(reader)
          if (accountCustomParams == null) {
            throw Util.unexpectedNull("accountCustomParams", "acp", reader)
          }
        }
        17 -> {
          gdpr = booleanAdapter.fromJson(reader)
          if (gdpr == null) {
            throw Util.unexpectedNull("gdpr", "gdpr", reader)
          }
          // 0xfffdffff is all ones except bit 17, so this records that gdpr was present.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          gdprPersonalData = booleanAdapter.fromJson(reader)
          if (gdprPersonalData == null) {
            throw Util.unexpectedNull("gdprPersonalData", "gdpr_pd", reader)
          }
          // Clears bit 18; with both keys read, the mask is -1 minus bits 17 and 18, which is
          // 0xfff9ffff.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
      }
    }
    // Required properties are checked only after the whole object has been consumed, so a missing
    // one is reported after endObject.
    reader.endObject()
    // Example: input with gdpr but no gdpr_pd leaves bit 18 set, so the mask is 0xfffbffff, the
    // reflective branch runs and gdpr_pd takes AdRequest's default.
    if (mask0 == 0xfff9ffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdRequest(hostUrl ?: throw Util.missingProperty("hostUrl",
          "pulse_host", reader), pid, insertionPointFilter, midRollPositions ?:
          throw Util.missingProperty("midRollPositions", "bp", reader),
          maxLinearBreakDuration, startAdTimeout, thirdPartyTimeout, totalPassbackTimeout, flags,
          seekMode ?: throw Util.missingProperty("seekMode", "seek_mode", reader), category ?:
          throw Util.missingProperty("category", "s", reader), tags ?:
          throw Util.missingProperty("tags", "t", reader), identifier ?:
          throw Util.missingProperty("identifier", "ci", reader), contentPartner, contentForm,
          duration ?: throw Util.missingProperty("duration", "cd", reader), accountCustomParams ?:
          throw Util.missingProperty("accountCustomParams", "acp", reader), gdpr!!,
          gdprPersonalData!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AdRequest> = this.constructorRef ?:
          AdRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, List::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          List::class.java, SeekMode::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, ContentForm::class.java,
          Float::class.javaPrimitiveType, Map::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The synthetic constructor takes the 19 property values, then the mask, then the marker
      // passed as null; parameters whose mask bit is set use their defaults instead of the passed
      // value.
      return localConstructor.newInstance(hostUrl ?: throw Util.missingProperty("hostUrl",
          "pulse_host", reader), pid, insertionPointFilter, midRollPositions ?:
          throw Util.missingProperty("midRollPositions", "bp", reader),
          maxLinearBreakDuration, startAdTimeout, thirdPartyTimeout, totalPassbackTimeout, flags,
          seekMode ?: throw Util.missingProperty("seekMode", "seek_mode", reader), category ?:
          throw Util.missingProperty("category", "s", reader), tags ?:
          throw Util.missingProperty("tags", "t", reader), identifier ?:
          throw Util.missingProperty("identifier", "ci", reader), contentPartner, contentForm,
          duration ?: throw Util.missingProperty("duration", "cd", reader), accountCustomParams ?:
          throw Util.missingProperty("accountCustomParams", "acp", reader), gdpr, gdprPersonalData,
          mask0, null)
    }
  }

  /**
   * Writes all 19 keys in the same order as options, passing nullable properties to their adapters
   * even when null; since both gdpr keys are always written, reading this output back takes the
   * direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: AdRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pulse_host")
    stringAdapter.toJson(writer, value_.hostUrl)
    writer.name("pid")
    nullableStringAdapter.toJson(writer, value_.pid)
    writer.name("tt")
    nullableListOfInsertionPointFilterAdapter.toJson(writer, value_.insertionPointFilter)
    writer.name("bp")
    listOfFloatAdapter.toJson(writer, value_.midRollPositions)
    writer.name("tbbl")
    nullableIntAdapter.toJson(writer, value_.maxLinearBreakDuration)
    writer.name("sat")
    nullableIntAdapter.toJson(writer, value_.startAdTimeout)
    writer.name("tpt")
    nullableIntAdapter.toJson(writer, value_.thirdPartyTimeout)
    writer.name("tpat")
    nullableIntAdapter.toJson(writer, value_.totalPassbackTimeout)
    writer.name("f")
    nullableListOfStringAdapter.toJson(writer, value_.flags)
    writer.name("seek_mode")
    seekModeAdapter.toJson(writer, value_.seekMode)
    writer.name("s")
    stringAdapter.toJson(writer, value_.category)
    writer.name("t")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("ci")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("cpa")
    nullableStringAdapter.toJson(writer, value_.contentPartner)
    writer.name("cf")
    nullableContentFormAdapter.toJson(writer, value_.contentForm)
    writer.name("cd")
    floatAdapter.toJson(writer, value_.duration)
    writer.name("acp")
    mapOfStringNullableStringAdapter.toJson(writer, value_.accountCustomParams)
    writer.name("gdpr")
    booleanAdapter.toJson(writer, value_.gdpr)
    writer.name("gdpr_pd")
    booleanAdapter.toJson(writer, value_.gdprPersonalData)
    writer.endObject()
  }

  /**
   * The capacity of 40 only presizes the builder; the result is "GeneratedJsonAdapter(AdRequest)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AdRequest").append(')') }
}
