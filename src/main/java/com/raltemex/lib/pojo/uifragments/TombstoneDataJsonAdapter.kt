/*
 * Reads and writes TombstoneData as a JSON object of nine snake_case keys, each optional and
 * nullable. fromJson matches each key to its index in options and hands the value to a per-type
 * delegate adapter from the Moshi instance. It then builds the data class from the collected
 * locals. toJson emits all nine keys in a fixed order through the same delegates.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TombstoneDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TombstoneData>() {
  /**
   * Positions here are the indexes selectName returns, so this order must stay aligned with the
   * branches in fromJson; for example, slug is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("asset_image_orientation",
      "asset_image_type", "banner_data", "enforce_promoted", "flags", "promo_tags", "promo_type",
      "slug", "title")

  /**
   * Shared by all five string properties, not only the one whose name is passed here.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assetImageOrientation")

  private val nullableBannerDataAdapter: JsonAdapter<BannerData?> =
      moshi.adapter(BannerData::class.java, emptySet(), "bannerData")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null decodes to null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enforcePromoted")

  private val nullableFlagAdapter: JsonAdapter<Flag?> = moshi.adapter(Flag::class.java, emptySet(),
      "flags")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "promoTags")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TombstoneData").append(')') }

  /**
   * Nothing is required: a missing key leaves its local null, and a repeated key overwrites the
   * earlier value, so {"slug":"a","slug":"b"} yields slug "b".
   */
  override fun fromJson(reader: JsonReader): TombstoneData {
    var assetImageOrientation: String? = null
    var assetImageType: String? = null
    var bannerData: BannerData? = null
    var enforcePromoted: Boolean? = null
    var flags: Flag? = null
    var promoTags: List<String>? = null
    var promoType: String? = null
    var slug: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> assetImageOrientation = nullableStringAdapter.fromJson(reader)
        1 -> assetImageType = nullableStringAdapter.fromJson(reader)
        2 -> bannerData = nullableBannerDataAdapter.fromJson(reader)
        3 -> enforcePromoted = nullableBooleanAdapter.fromJson(reader)
        4 -> flags = nullableFlagAdapter.fromJson(reader)
        5 -> promoTags = nullableListOfStringAdapter.fromJson(reader)
        6 -> promoType = nullableStringAdapter.fromJson(reader)
        7 -> slug = nullableStringAdapter.fromJson(reader)
        8 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TombstoneData(
        assetImageOrientation = assetImageOrientation,
        assetImageType = assetImageType,
        bannerData = bannerData,
        enforcePromoted = enforcePromoted,
        flags = flags,
        promoTags = promoTags,
        promoType = promoType,
        slug = slug,
        title = title
    )
  }

  /**
   * Unlike fromJson, which accepts nulls inside the object, this rejects a null TombstoneData
   * itself.
   */
  override fun toJson(writer: JsonWriter, value: TombstoneData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still go to the nullable adapters rather than being skipped here.
    writer.beginObject()
    writer.name("asset_image_orientation")
    nullableStringAdapter.toJson(writer, value.assetImageOrientation)
    writer.name("asset_image_type")
    nullableStringAdapter.toJson(writer, value.assetImageType)
    writer.name("banner_data")
    nullableBannerDataAdapter.toJson(writer, value.bannerData)
    writer.name("enforce_promoted")
    nullableBooleanAdapter.toJson(writer, value.enforcePromoted)
    writer.name("flags")
    nullableFlagAdapter.toJson(writer, value.flags)
    writer.name("promo_tags")
    nullableListOfStringAdapter.toJson(writer, value.promoTags)
    writer.name("promo_type")
    nullableStringAdapter.toJson(writer, value.promoType)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
