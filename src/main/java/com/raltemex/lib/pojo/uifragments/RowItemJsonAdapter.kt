/*
 * Converts a RowItem to and from a JSON object with Moshi, mapping eleven snake_case keys onto
 * nullable properties through delegate adapters built once from the supplied Moshi. fromJson
 * collects values in local variables while a bitmask records which keys appeared. It then calls
 * the primary constructor directly when every key was present, or otherwise falls back to Kotlin's
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * writes all eleven keys in the same fixed order as options.
 */
package com.raltemex.lib.pojo.uifragments

import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

public class RowItemJsonAdapter(moshi: Moshi) : JsonAdapter<RowItem>() {
  /**
   * Caches the default-argument constructor. Volatile makes a value written by one thread visible
   * to others; concurrent first calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<RowItem>? = null

  /**
   * selectName returns a key's position in this list, so the order must match the numbered
   * branches in fromJson; the "videos" key maps to videoUsages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("asset_id", "asset_type", "visible_when", "videos",
      "start_at", "end_at", "link", "title", "image", "image_dominant_color", "progress")

  /**
   * Shared by all five String properties: assetId, link, title, image and imageDominantColor.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "assetId")

  private val nullableAssetTypeAdapter: JsonAdapter<AssetType?> = moshi.adapter(AssetType::class.java,
      emptySet(), "assetType")

  private val nullableListOfEventAssetTypeAdapter: JsonAdapter<List<EventAssetType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventAssetType::class.java), emptySet(), "visibleWhen")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "videoUsages")

  /**
   * One Date adapter serves both start_at and end_at.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "startAt")

  /**
   * Boxed Float, so a missing or JSON-null progress can be held as null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "progress")

  override fun toString(): String = StringBuilder(29)
      .append("GeneratedJsonAdapter(").append("RowItem").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): RowItem {
    reader.beginObject()
    // Each property read clears its bit; properties left unset fall back to the constructor defaults.
    var mask0 = -1
    var assetId: String? = null
    var assetType: AssetType? = null
    var visibleWhen: List<EventAssetType>? = null
    var videoUsages: List<String>? = null
    var startAt: Date? = null
    var endAt: Date? = null
    var link: String? = null
    var title: String? = null
    var image: String? = null
    var imageDominantColor: String? = null
    var progress: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          assetId = nullableStringAdapter.fromJson(reader)
          // A key present with an explicit JSON null still clears its bit, so null is passed
          // instead of the default; a repeated key overwrites the earlier value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          assetType = nullableAssetTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          visibleWhen = nullableListOfEventAssetTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          videoUsages = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          startAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          endAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          imageDominantColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          progress = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 is -1 with the low 11 bits cleared, meaning every key was read; no default is
    // needed, so the constructor is called directly.
    if (mask0 == 0xfffff800.toInt()) {
      return RowItem(
          assetId = assetId,
          assetType = assetType,
          visibleWhen = visibleWhen,
          videoUsages = videoUsages,
          startAt = startAt,
          endAt = endAt,
          link = link,
          title = title,
          image = image,
          imageDominantColor = imageDominantColor,
          progress = progress
      )
    }
    // The default-argument constructor takes the eleven values, the mask and a marker, and each
    // set bit makes it use that property's default. Example: if only asset_id and title were read,
    // bits 0 and 7 are cleared, giving 0xffffff7e, so the other nine properties get their
    // defaults.
    val localConstructor: Constructor<RowItem> = this.constructorRef
        ?: RowItem::class.java.getDeclaredConstructor(String::class.java, AssetType::class.java,
            List::class.java, List::class.java, Date::class.java, Date::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Float::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker slot, which only tells this constructor apart from others
    // with the same leading parameters.
    return localConstructor.newInstance(
        assetId,
        assetType,
        visibleWhen,
        videoUsages,
        startAt,
        endAt,
        link,
        title,
        image,
        imageDominantColor,
        progress,
        mask0,
        null
    )
  }

  /**
   * Writes every key, including those whose value is null; the writer's serializeNulls setting
   * decides whether null entries reach the output.
   */
  override fun toJson(writer: JsonWriter, value_: RowItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asset_id")
    nullableStringAdapter.toJson(writer, value_.assetId)
    writer.name("asset_type")
    nullableAssetTypeAdapter.toJson(writer, value_.assetType)
    writer.name("visible_when")
    nullableListOfEventAssetTypeAdapter.toJson(writer, value_.visibleWhen)
    writer.name("videos")
    nullableListOfStringAdapter.toJson(writer, value_.videoUsages)
    writer.name("start_at")
    nullableDateAdapter.toJson(writer, value_.startAt)
    writer.name("end_at")
    nullableDateAdapter.toJson(writer, value_.endAt)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("image_dominant_color")
    nullableStringAdapter.toJson(writer, value_.imageDominantColor)
    writer.name("progress")
    nullableFloatAdapter.toJson(writer, value_.progress)
    writer.endObject()
  }
}
