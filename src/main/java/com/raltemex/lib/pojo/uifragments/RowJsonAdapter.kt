/*
 * Converts a Row to and from a JSON object with Moshi, covering twenty-four keys whose values go
 * through delegate adapters created once from the supplied Moshi. Some of these are list adapters
 * that in turn decode anchors, row items and images. fromJson gathers values in local variables
 * and passes all of them to Row's constructor, so any absent key becomes null rather than a
 * constructor default. "type" is the only required key: an explicit JSON null and a missing key
 * both end parsing with an exception. toJson emits all twenty-four keys in the same order as
 * options.
 */
package com.raltemex.lib.pojo.uifragments

import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RowJsonAdapter(moshi: Moshi) : JsonAdapter<Row>() {
  /**
   * selectName returns a key's index in this list, so entries must stay aligned with the numbered
   * branches in fromJson. Two keys look alike but differ: "type" feeds the RowType enum rowType,
   * while "row_type" is a plain string stored in rowGovernType. "content_url" lands in contentUri.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "type", "title", "short_title", "content_url",
      "refresh_interval", "anchors", "items", "asset_image_type", "asset_image_orientation",
      "link", "button_text", "button_color", "subtitle", "subtitle_color", "text", "text_color",
      "images", "row_type", "scenario", "recommendation_id", "flags", "referral_asset_id",
      "banner_data")

  /**
   * Shared by all seventeen String properties, from slug through referralAssetId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  /**
   * Typed as non-null, but fromJson can still return null for a JSON null, which the reading
   * branch turns into an error.
   */
  private val rowTypeAdapter: JsonAdapter<RowType> = moshi.adapter(RowType::class.java, emptySet(), "rowType")

  /**
   * Boxed Int, so refresh_interval can be absent or null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "refreshInterval")

  private val nullableListOfAnchorAdapter: JsonAdapter<List<Anchor>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Anchor::class.java), emptySet(), "anchors")

  /**
   * Each element is decoded by whatever adapter Moshi resolves for RowItem.
   */
  private val nullableListOfRowItemAdapter: JsonAdapter<List<RowItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RowItem::class.java), emptySet(), "items")

  private val nullableListOfImageNetworkAdapter: JsonAdapter<List<ImageNetwork>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageNetwork::class.java), emptySet(), "images")

  private val nullableFlagAdapter: JsonAdapter<Flag?> = moshi.adapter(Flag::class.java, emptySet(), "flags")

  private val nullableBannerDataAdapter: JsonAdapter<BannerData?> =
      moshi.adapter(BannerData::class.java, emptySet(), "bannerData")

  override fun toString(): String = StringBuilder(25)
      .append("GeneratedJsonAdapter(").append("Row").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): Row {
    reader.beginObject()
    var slug: String? = null
    // Stays null until a "type" key is read, and is checked only after the object closes.
    var rowType: RowType? = null
    var title: String? = null
    var shortTitle: String? = null
    var contentUrl: String? = null
    var refreshInterval: Int? = null
    var anchors: List<Anchor>? = null
    var items: List<RowItem>? = null
    var assetImageType: String? = null
    var assetImageOrientation: String? = null
    var link: String? = null
    var buttonText: String? = null
    var buttonColor: String? = null
    var subtitle: String? = null
    var subtitleColor: String? = null
    var text: String? = null
    var textColor: String? = null
    var images: List<ImageNetwork>? = null
    var rowGovernType: String? = null
    var scenario: String? = null
    var recommendationId: String? = null
    var flags: Flag? = null
    var referralAssetId: String? = null
    var bannerData: BannerData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slug = nullableStringAdapter.fromJson(reader)
        // A JSON null fails at once with Util's unexpected-null exception, which names both
        // rowType and "type"; the elvis is needed because the delegate may return null despite its
        // declared type.
        1 -> rowType = rowTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowType", "type", reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> shortTitle = nullableStringAdapter.fromJson(reader)
        4 -> contentUrl = nullableStringAdapter.fromJson(reader)
        5 -> refreshInterval = nullableIntAdapter.fromJson(reader)
        6 -> anchors = nullableListOfAnchorAdapter.fromJson(reader)
        7 -> items = nullableListOfRowItemAdapter.fromJson(reader)
        8 -> assetImageType = nullableStringAdapter.fromJson(reader)
        9 -> assetImageOrientation = nullableStringAdapter.fromJson(reader)
        10 -> link = nullableStringAdapter.fromJson(reader)
        11 -> buttonText = nullableStringAdapter.fromJson(reader)
        12 -> buttonColor = nullableStringAdapter.fromJson(reader)
        13 -> subtitle = nullableStringAdapter.fromJson(reader)
        14 -> subtitleColor = nullableStringAdapter.fromJson(reader)
        15 -> text = nullableStringAdapter.fromJson(reader)
        16 -> textColor = nullableStringAdapter.fromJson(reader)
        17 -> images = nullableListOfImageNetworkAdapter.fromJson(reader)
        18 -> rowGovernType = nullableStringAdapter.fromJson(reader)
        19 -> scenario = nullableStringAdapter.fromJson(reader)
        20 -> recommendationId = nullableStringAdapter.fromJson(reader)
        21 -> flags = nullableFlagAdapter.fromJson(reader)
        22 -> referralAssetId = nullableStringAdapter.fromJson(reader)
        23 -> bannerData = nullableBannerDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are dropped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every parameter is passed explicitly, so Row's own defaults, if any, are never applied.
    return Row(
        slug = slug,
        rowType = rowType ?: throw Util.missingProperty("rowType", "type", reader),
        title = title,
        shortTitle = shortTitle,
        contentUri = contentUrl,
        refreshInterval = refreshInterval,
        anchors = anchors,
        items = items,
        assetImageType = assetImageType,
        assetImageOrientation = assetImageOrientation,
        link = link,
        buttonText = buttonText,
        buttonColor = buttonColor,
        subtitle = subtitle,
        subtitleColor = subtitleColor,
        text = text,
        textColor = textColor,
        images = images,
        rowGovernType = rowGovernType,
        scenario = scenario,
        recommendationId = recommendationId,
        flags = flags,
        referralAssetId = referralAssetId,
        bannerData = bannerData
    )
  }

  /**
   * Writes every key, including null ones, and leaves the writer's serializeNulls setting to
   * decide whether nulls appear.
   */
  override fun toJson(writer: JsonWriter, value_: Row?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("type")
    // Moshi's enum handling writes the @Json name declared on the RowType constant.
    rowTypeAdapter.toJson(writer, value_.rowType)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("short_title")
    nullableStringAdapter.toJson(writer, value_.shortTitle)
    writer.name("content_url")
    nullableStringAdapter.toJson(writer, value_.contentUri)
    writer.name("refresh_interval")
    nullableIntAdapter.toJson(writer, value_.refreshInterval)
    writer.name("anchors")
    nullableListOfAnchorAdapter.toJson(writer, value_.anchors)
    writer.name("items")
    nullableListOfRowItemAdapter.toJson(writer, value_.items)
    writer.name("asset_image_type")
    nullableStringAdapter.toJson(writer, value_.assetImageType)
    writer.name("asset_image_orientation")
    nullableStringAdapter.toJson(writer, value_.assetImageOrientation)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("button_text")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("button_color")
    nullableStringAdapter.toJson(writer, value_.buttonColor)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("subtitle_color")
    nullableStringAdapter.toJson(writer, value_.subtitleColor)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("text_color")
    nullableStringAdapter.toJson(writer, value_.textColor)
    writer.name("images")
    nullableListOfImageNetworkAdapter.toJson(writer, value_.images)
    writer.name("row_type")
    nullableStringAdapter.toJson(writer, value_.rowGovernType)
    writer.name("scenario")
    nullableStringAdapter.toJson(writer, value_.scenario)
    writer.name("recommendation_id")
    nullableStringAdapter.toJson(writer, value_.recommendationId)
    writer.name("flags")
    nullableFlagAdapter.toJson(writer, value_.flags)
    writer.name("referral_asset_id")
    nullableStringAdapter.toJson(writer, value_.referralAssetId)
    writer.name("banner_data")
    nullableBannerDataAdapter.toJson(writer, value_.bannerData)
    writer.endObject()
  }
}
