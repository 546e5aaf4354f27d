/*
 * Converts AssetNetwork values to and from JSON with Moshi, mapping 49 snake_case keys onto the
 * class's properties. Reading walks the object once. It matches each key by its position in a
 * fixed name table, decodes the value with a delegate adapter for that value type, and clears one
 * bit in one of two masks for every key whose property has a constructor default. When the object
 * ends, the masks decide between calling the primary constructor directly and calling a
 * reflectively found defaults constructor, which is cached in a volatile field. Writing emits the
 * same keys in the same table order. The tv_series, season, assets, episodes and seasons values
 * are decoded through an adapter for AssetNetwork itself, so the structure can nest.
 */
package com.raltemex.lib.pojo.catalogue

import com.raltemex.lib.pojo.asset.AssetType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * All delegate adapters are requested from the given Moshi once, when this adapter is constructed.
 * After that, fromJson and toJson only reuse them, so one instance can serve many reads and
 * writes.
 */
class AssetNetworkJsonAdapter(moshi: Moshi) : JsonAdapter<AssetNetwork>() {
    /**
     * Starts null and is set the first time a read needs the defaults constructor. Volatile lets
     * other threads see the stored reference. Two threads that both find it null at the same
     * moment will each do the lookup, and both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AssetNetwork>? = null

    /**
     * Position in this list is the number selectName returns. For index n below 32, the key clears
     * bit n of mask0. For index n from 32 up, it clears bit n − 32 of mask1. For example,
     * "vod_model" at index 32 clears bit 0 of mask1. Changing the order or the members of this
     * list means renumbering the when branches, the mask bits, and the parameter order in both
     * constructor calls.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "description", "number",
            "images", "tv_series", "season", "videos", "assets", "audio_languages", "cast", "categories",
            "count_assets", "count_episodes", "count_seasons", "crew", "episodes", "has_download_policy", "link",
            "metadata_direction", "metadata_language", "network", "original_title", "rating", "remaining_assets",
            "remaining_episodes", "remaining_seasons", "seasons", "section", "slug", "subtitles_languages",
            "vod_model", "website_url", "year", "showmax_rating", "valid_subscription_statuses", "content_warning",
            "next_live_episode_start", "live_episode_uuid", "estimated_count_episodes", "coming_soon", "start_at",
            "end_at", "age_range_min", "event_title", "event_lineup", "download_image_path",
            "download_image_tv_series_path")

    /**
     * In every lookup here, the trailing string names a property only for Moshi's error reporting.
     * Each adapter is then shared by every key of its type, whatever name it was built with. This
     * non-null String adapter serves only id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableAssetTypeAdapter: JsonAdapter<AssetType?> = moshi.adapter(AssetType::class.java, emptySet(),
            "type")

    /**
     * Shared by all sixteen nullable string keys, from title and description through the two
     * download image path keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Built from the primitive int type, so its values are non-null. It serves number, the three
     * count keys, the three remaining keys and estimated_count_episodes. Each call site turns a
     * JSON null into an unexpectedNull error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

    /**
     * Decodes images as a List<ImageNetwork>. The parameterized type keeps the element type, so
     * each element goes through Moshi's ImageNetwork adapter.
     */
    private val nullableListOfImageNetworkAdapter: JsonAdapter<List<ImageNetwork>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ImageNetwork::class.java), emptySet(), "images")

    /**
     * Serves both tv_series and season. Each value is a whole nested asset, decoded again by an
     * adapter for this class.
     */
    private val nullableAssetNetworkAdapter: JsonAdapter<AssetNetwork?> = moshi.adapter(AssetNetwork::class.java, emptySet(),
            "tvSeries")

    private val nullableListOfVideoNetworkAdapter: JsonAdapter<List<VideoNetwork>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, VideoNetwork::class.java), emptySet(), "videos")

    /**
     * Shared by the assets, episodes and seasons keys; each holds a list of nested assets.
     */
    private val nullableListOfAssetNetworkAdapter: JsonAdapter<List<AssetNetwork>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, AssetNetwork::class.java), emptySet(), "boxsetAssets")

    /**
     * Shared by audio_languages and subtitles_languages, which both hold lists of LanguageNetwork.
     */
    private val nullableListOfLanguageNetworkAdapter: JsonAdapter<List<LanguageNetwork>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, LanguageNetwork::class.java), emptySet(), "audioLanguages")

    private val nullableListOfCastNetworkAdapter: JsonAdapter<List<CastNetwork>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, CastNetwork::class.java), emptySet(), "cast")

    private val nullableListOfCategoryNetworkAdapter: JsonAdapter<List<CategoryNetwork>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, CategoryNetwork::class.java), emptySet(), "categories")

    private val nullableListOfCrewNetworkAdapter: JsonAdapter<List<CrewNetwork>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, CrewNetwork::class.java), emptySet(), "crew")

    /**
     * Serves only has_download_policy. Its property is a non-null primitive boolean, so a JSON
     * null is rejected at the read site.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "downloadPolicy")

    private val nullableLanguageNetworkAdapter: JsonAdapter<LanguageNetwork?> = moshi.adapter(LanguageNetwork::class.java,
            emptySet(), "metadataLanguage")

    private val nullableNetworkNetworkAdapter: JsonAdapter<NetworkNetwork?> = moshi.adapter(NetworkNetwork::class.java,
            emptySet(), "network")

    private val nullableRatingNetworkAdapter: JsonAdapter<RatingNetwork?> = moshi.adapter(RatingNetwork::class.java,
            emptySet(), "rating")

    /**
     * javaObjectType asks for the boxed Integer. That is why year and age_range_min can hold null,
     * unlike the keys read with intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "year")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "validSubscriptionStatuses")

    private val nullableContentWarningNetworkAdapter: JsonAdapter<ContentWarningNetwork?> = moshi.adapter(ContentWarningNetwork::class.java,
            emptySet(), "contentWarning")

    /**
     * Shared by next_live_episode_start, start_at and end_at. Moshi has no built-in adapter for
     * java.util.Date, so the Moshi passed in needs one registered, or this lookup fails when the
     * adapter is built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "nextLiveEpisodeStart")

    private val nullableEventTitleAdapter: JsonAdapter<EventTitle?> = moshi.adapter(EventTitle::class.java, emptySet(),
            "eventTitle")

    /**
     * Serves the "event_lineup" key, whose property is named lineups.
     */
    private val nullableListOfLineupAdapter: JsonAdapter<List<Lineup>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Lineup::class.java), emptySet(), "lineups")

    /**
     * Builds one AssetNetwork from the next JSON object. It throws if id is absent or null, or if
     * any primitive-typed key holds null. Keys not in options are skipped. A repeated key
     * overwrites the earlier value and leaves its mask bit cleared. When any defaulted key is
     * absent, the first such call also pays for the reflective constructor lookup.
     */
    override fun fromJson(reader: JsonReader): AssetNetwork {
        // Each local stays nullable until the end. This lets id be checked for absence after the
        // loop, and lets the defaults constructor receive boxed placeholders for keys that never
        // appeared.
        var id: String? = null
        var type: AssetType? = null
        var title: String? = null
        var description: String? = null
        // The 0 is only a placeholder. If "number" never appears, bit 4 stays set and the defaults
        // constructor ignores this 0 and applies the property's own default. The other zero and
        // false starting values below work the same way.
        var number: Int? = 0
        var images: List<ImageNetwork>? = null
        var tvSeries: AssetNetwork? = null
        var season: AssetNetwork? = null
        var videos: List<VideoNetwork>? = null
        var boxsetAssets: List<AssetNetwork>? = null
        var audioLanguages: List<LanguageNetwork>? = null
        var cast: List<CastNetwork>? = null
        var categories: List<CategoryNetwork>? = null
        var boxsetAssetsCount: Int? = 0
        var seasonEpisodesCount: Int? = 0
        var tvSeriesSeasonsCount: Int? = 0
        var crew: List<CrewNetwork>? = null
        var episodes: List<AssetNetwork>? = null
        var downloadPolicy: Boolean? = false
        var link: String? = null
        var metadataDirection: String? = null
        var metadataLanguage: LanguageNetwork? = null
        var network: NetworkNetwork? = null
        var originalTitle: String? = null
        var rating: RatingNetwork? = null
        var boxsetRemainingAssets: Int? = 0
        var seasonRemainingEpisodes: Int? = 0
        var tvSeriesRemainingSeasons: Int? = 0
        var seasons: List<AssetNetwork>? = null
        var section: String? = null
        var slug: String? = null
        var subtitlesLanguages: List<LanguageNetwork>? = null
        var vodModel: String? = null
        var websiteUrl: String? = null
        // Unlike the Int placeholders above, year and ageRangeMin start as null because their
        // parameters are boxed and nullable.
        var year: Int? = null
        var showmaxRating: String? = null
        var validSubscriptionStatuses: List<String>? = null
        var contentWarning: ContentWarningNetwork? = null
        var nextLiveEpisodeStart: Date? = null
        var liveEpisodeUuid: String? = null
        var estimatedCountEpisodes: Int? = 0
        var comingSoon: String? = null
        var startAt: Date? = null
        var endAt: Date? = null
        var ageRangeMin: Int? = null
        var eventTitle: EventTitle? = null
        var lineups: List<Lineup>? = null
        var downloadImagePath: String? = null
        var downloadImageTvSeriesPath: String? = null
        // A cleared bit marks a parameter read from JSON; set bits let the constructor use its default
        var mask0 = -1
        // mask1 covers keys 32 to 48 in bits 0 to 16. Its upper 15 bits are never cleared, which
        // the direct-construction check relies on.
        var mask1 = -1
        // Moshi's reader throws if the next token is not the start of an object, so a JSON null or
        // array fails here. A null asset only reaches this adapter safely when it is wrapped with
        // nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                // id clears no mask bit because its parameter has no default. A JSON null throws
                // here. An absent key passes the loop and is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    type = nullableAssetTypeAdapter.fromJson(reader)
                    // A JSON null still clears the bit. So an explicit null is passed to the
                    // constructor and overrides the default, while a missing key keeps the
                    // default. Every nullable key below follows this rule.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // Non-null like id, but this key clears its bit because the property has a
                    // default.
                    number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    images = nullableListOfImageNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    tvSeries = nullableAssetNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    season = nullableAssetNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    videos = nullableListOfVideoNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    boxsetAssets = nullableListOfAssetNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    audioLanguages = nullableListOfLanguageNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    cast = nullableListOfCastNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    categories = nullableListOfCategoryNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    // The error names both the Kotlin property and the JSON key, which differ here
                    // and for the other count and remaining keys.
                    boxsetAssetsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxsetAssetsCount", "count_assets", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    seasonEpisodesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonEpisodesCount", "count_episodes", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    tvSeriesSeasonsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tvSeriesSeasonsCount", "count_seasons", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    crew = nullableListOfCrewNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    episodes = nullableListOfAssetNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    downloadPolicy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadPolicy", "has_download_policy", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    metadataDirection = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    metadataLanguage = nullableLanguageNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    network = nullableNetworkNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    originalTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    rating = nullableRatingNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    boxsetRemainingAssets = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxsetRemainingAssets", "remaining_assets", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    seasonRemainingEpisodes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonRemainingEpisodes", "remaining_episodes", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    tvSeriesRemainingSeasons = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tvSeriesRemainingSeasons", "remaining_seasons", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    seasons = nullableListOfAssetNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    section = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    subtitlesLanguages = nullableListOfLanguageNetworkAdapter.fromJson(reader)
                    // For the last bit of mask0, 1 shl 31 is Int.MIN_VALUE and its inverse is
                    // 0x7FFFFFFF. Once keys 1 to 31 have all been seen, mask0 is therefore exactly
                    // 1, with only the untouched bit 0 left.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    vodModel = nullableStringAdapter.fromJson(reader)
                    // Key 32 starts the second mask, so bit numbering restarts at 0.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    websiteUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    year = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    showmaxRating = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    validSubscriptionStatuses = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    contentWarning = nullableContentWarningNetworkAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    nextLiveEpisodeStart = nullableDateAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    liveEpisodeUuid = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    // The only non-null Int counted in mask1, so a JSON null throws here as for
                    // the counts in mask0.
                    estimatedCountEpisodes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("estimatedCountEpisodes", "estimated_count_episodes", reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    comingSoon = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    startAt = nullableDateAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    endAt = nullableDateAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    ageRangeMin = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    eventTitle = nullableEventTitleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    lineups = nullableListOfLineupAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    downloadImagePath = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    downloadImageTvSeriesPath = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                -1 -> {
                    // Both steps are needed. Skipping only the name would leave the reader
                    // positioned on the value, and the next selectName would fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object when the call
        // returns.
        reader.endObject()
        // Compares against the values the masks reach only when all 48 defaulted keys were read:
        // mask0 keeps just bit 0 (0x1), and mask1 keeps only its unused upper bits (0xfffe0000).
        // If even one key is absent, for example vod_model, mask1 stays at 0xfffe0001 and the
        // reflective path runs. On this direct path every placeholder was overwritten, so the as
        // Int and as Boolean casts see real values.
        if (mask0 == 0x1 && mask1 == 0xfffe0000.toInt()) {
            // Every parameter with a default was read, so the primary constructor can be called directly
            return AssetNetwork(id ?: throw Util.missingProperty("id", "id", reader), type, title, description,
                    number as Int, images, tvSeries, season, videos, boxsetAssets, audioLanguages, cast, categories,
                    boxsetAssetsCount as Int, seasonEpisodesCount as Int, tvSeriesSeasonsCount as Int, crew, episodes,
                    downloadPolicy as Boolean, link, metadataDirection, metadataLanguage, network, originalTitle,
                    rating, boxsetRemainingAssets as Int, seasonRemainingEpisodes as Int,
                    tvSeriesRemainingSeasons as Int, seasons, section, slug, subtitlesLanguages, vodModel, websiteUrl,
                    year, showmaxRating, validSubscriptionStatuses, contentWarning, nextLiveEpisodeStart,
                    liveEpisodeUuid, estimatedCountEpisodes as Int, comingSoon, startAt, endAt, ageRangeMin,
                    eventTitle, lineups, downloadImagePath, downloadImageTvSeriesPath)
        }
        // Otherwise the synthetic defaults constructor fills in the parameters whose mask bits are still set
        val localConstructor: Constructor<AssetNetwork> = this.constructorRef
                ?: AssetNetwork::class.java.getDeclaredConstructor(String::class.java, AssetType::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, List::class.java,
                        AssetNetwork::class.java, AssetNetwork::class.java, List::class.java, List::class.java,
                        List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, List::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                        LanguageNetwork::class.java, NetworkNetwork::class.java, String::class.java,
                        RatingNetwork::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, List::class.java, String::class.java, String::class.java,
                        List::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, List::class.java, ContentWarningNetwork::class.java, Date::class.java,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java, Date::class.java,
                        Date::class.java, Int::class.javaObjectType, EventTitle::class.java, List::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the declared order of the constructor lookup above: the 49 properties,
        // then mask0 and mask1, then null for the marker parameter. Set bits tell the constructor
        // which arguments to replace with defaults. Any exception the constructor throws arrives
        // wrapped in reflection's InvocationTargetException.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                type,
                title,
                description,
                number,
                images,
                tvSeries,
                season,
                videos,
                boxsetAssets,
                audioLanguages,
                cast,
                categories,
                boxsetAssetsCount,
                seasonEpisodesCount,
                tvSeriesSeasonsCount,
                crew,
                episodes,
                downloadPolicy,
                link,
                metadataDirection,
                metadataLanguage,
                network,
                originalTitle,
                rating,
                boxsetRemainingAssets,
                seasonRemainingEpisodes,
                tvSeriesRemainingSeasons,
                seasons,
                section,
                slug,
                subtitlesLanguages,
                vodModel,
                websiteUrl,
                year,
                showmaxRating,
                validSubscriptionStatuses,
                contentWarning,
                nextLiveEpisodeStart,
                liveEpisodeUuid,
                estimatedCountEpisodes,
                comingSoon,
                startAt,
                endAt,
                ageRangeMin,
                eventTitle,
                lineups,
                downloadImagePath,
                downloadImageTvSeriesPath,
                mask0,
                mask1,
                null
        )
    }

    /**
     * Writes every property under its JSON key, in the same order as options, so a written object
     * reads back through fromJson with identical keys.
     */
    override fun toJson(writer: JsonWriter, value: AssetNetwork?) {
        // A null AssetNetwork is rejected rather than written as JSON null; callers that need
        // nulls must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties pass through their nullable adapters. Whether the key is then kept or
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        // Uses the non-null String adapter because id can never be null on a constructed value.
        stringAdapter.toJson(writer, value.id)

        writer.name("type")
        nullableAssetTypeAdapter.toJson(writer, value.type)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("number")
        intAdapter.toJson(writer, value.number)

        writer.name("images")
        nullableListOfImageNetworkAdapter.toJson(writer, value.images)

        // Nested assets are written through the same kind of adapter as this one, so an asset's
        // whole tv_series and season objects are written inline.
        writer.name("tv_series")
        nullableAssetNetworkAdapter.toJson(writer, value.tvSeries)

        writer.name("season")
        nullableAssetNetworkAdapter.toJson(writer, value.season)

        writer.name("videos")
        nullableListOfVideoNetworkAdapter.toJson(writer, value.videos)

        writer.name("assets")
        // The boxsetAssets property is written under "assets", the key that fromJson reads into
        // the same parameter.
        nullableListOfAssetNetworkAdapter.toJson(writer, value.boxsetAssets)

        writer.name("audio_languages")
        nullableListOfLanguageNetworkAdapter.toJson(writer, value.audioLanguages)

        writer.name("cast")
        nullableListOfCastNetworkAdapter.toJson(writer, value.cast)

        writer.name("categories")
        nullableListOfCategoryNetworkAdapter.toJson(writer, value.categories)

        writer.name("count_assets")
        intAdapter.toJson(writer, value.boxsetAssetsCount)

        writer.name("count_episodes")
        intAdapter.toJson(writer, value.seasonEpisodesCount)

        writer.name("count_seasons")
        intAdapter.toJson(writer, value.tvSeriesSeasonsCount)

        writer.name("crew")
        nullableListOfCrewNetworkAdapter.toJson(writer, value.crew)

        writer.name("episodes")
        nullableListOfAssetNetworkAdapter.toJson(writer, value.episodes)

        // The downloadPolicy property goes out under "has_download_policy", and is always a
        // boolean, never null.
        writer.name("has_download_policy")
        booleanAdapter.toJson(writer, value.downloadPolicy)

        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)

        writer.name("metadata_direction")
        nullableStringAdapter.toJson(writer, value.metadataDirection)

        writer.name("metadata_language")
        nullableLanguageNetworkAdapter.toJson(writer, value.metadataLanguage)

        writer.name("network")
        nullableNetworkNetworkAdapter.toJson(writer, value.network)

        writer.name("original_title")
        nullableStringAdapter.toJson(writer, value.originalTitle)

        writer.name("rating")
        nullableRatingNetworkAdapter.toJson(writer, value.rating)

        writer.name("remaining_assets")
        intAdapter.toJson(writer, value.boxsetRemainingAssets)

        writer.name("remaining_episodes")
        intAdapter.toJson(writer, value.seasonRemainingEpisodes)

        writer.name("remaining_seasons")
        intAdapter.toJson(writer, value.tvSeriesRemainingSeasons)

        writer.name("seasons")
        nullableListOfAssetNetworkAdapter.toJson(writer, value.seasons)

        writer.name("section")
        nullableStringAdapter.toJson(writer, value.section)

        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)

        writer.name("subtitles_languages")
        nullableListOfLanguageNetworkAdapter.toJson(writer, value.subtitlesLanguages)

        writer.name("vod_model")
        nullableStringAdapter.toJson(writer, value.vodModel)

        writer.name("website_url")
        nullableStringAdapter.toJson(writer, value.websiteUrl)

        writer.name("year")
        // Goes through the boxed adapter, so a null year reaches the writer as null rather than
        // failing.
        nullableIntAdapter.toJson(writer, value.year)

        writer.name("showmax_rating")
        nullableStringAdapter.toJson(writer, value.showmaxRating)

        writer.name("valid_subscription_statuses")
        nullableListOfStringAdapter.toJson(writer, value.validSubscriptionStatuses)

        writer.name("content_warning")
        nullableContentWarningNetworkAdapter.toJson(writer, value.contentWarning)

        writer.name("next_live_episode_start")
        nullableDateAdapter.toJson(writer, value.nextLiveEpisodeStart)

        writer.name("live_episode_uuid")
        nullableStringAdapter.toJson(writer, value.liveEpisodeId)

        writer.name("estimated_count_episodes")
        intAdapter.toJson(writer, value.estimatedCountEpisodes)

        writer.name("coming_soon")
        nullableStringAdapter.toJson(writer, value.comingSoon)

        writer.name("start_at")
        nullableDateAdapter.toJson(writer, value.startAt)

        writer.name("end_at")
        nullableDateAdapter.toJson(writer, value.endAt)

        writer.name("age_range_min")
        nullableIntAdapter.toJson(writer, value.ageRangeMin)

        writer.name("event_title")
        nullableEventTitleAdapter.toJson(writer, value.eventTitle)

        // The lineups property is written under "event_lineup", matching index 46 in options.
        writer.name("event_lineup")
        nullableListOfLineupAdapter.toJson(writer, value.lineups)

        writer.name("download_image_path")
        nullableStringAdapter.toJson(writer, value.downloadImagePath)

        writer.name("download_image_tv_series_path")
        nullableStringAdapter.toJson(writer, value.downloadImageTvSeriesPath)

        // Closes the object that beginObject opened; every branch above writes exactly one name
        // and one value between the two.
        writer.endObject()
    }

    /**
     * Fixed label for debugging output; it includes no property values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AssetNetwork)"
}
