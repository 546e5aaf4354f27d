/*
 * Holds one catalogue asset as Moshi decodes it from JSON, and carries it between Android
 * components as a Parcelable. The types shown include movies, episodes, TV series and events.
 * Nested fields such as tvSeries, season, episodes, seasons and boxsetAssets are themselves
 * AssetNetwork, so one instance can hold a tree of assets. Read-only helpers pick posters, logos,
 * videos and images out of the lists, build a display title and share data, and answer
 * availability checks such as download eligibility. writeToParcel and CREATOR.createFromParcel
 * form one hand-written binary layout, so both must handle the same fields in the same order.
 */
package com.raltemex.lib.pojo.catalogue

import android.os.Parcel
import android.os.Parcelable
import com.raltemex.lib.pojo.asset.AssetType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AssetNetwork(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: AssetType? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "number")
    val number: Int = 0,
    @Json(name = "images")
    val images: List<ImageNetwork>? = null,
    @Json(name = "tv_series")
    val tvSeries: AssetNetwork? = null,
    @Json(name = "season")
    val season: AssetNetwork? = null,
    @Json(name = "videos")
    var videos: List<VideoNetwork>? = null,
    @Json(name = "assets")
    val boxsetAssets: List<AssetNetwork>? = null,
    @Json(name = "audio_languages")
    val audioLanguages: List<LanguageNetwork>? = null,
    @Json(name = "cast")
    val cast: List<CastNetwork>? = null,
    @Json(name = "categories")
    val categories: List<CategoryNetwork>? = null,
    @Json(name = "count_assets")
    val boxsetAssetsCount: Int = 0,
    @Json(name = "count_episodes")
    val seasonEpisodesCount: Int = 0,
    @Json(name = "count_seasons")
    val tvSeriesSeasonsCount: Int = 0,
    @Json(name = "crew")
    val crew: List<CrewNetwork>? = null,
    @Json(name = "episodes")
    val episodes: List<AssetNetwork>? = null,
    @Json(name = "has_download_policy")
    val downloadPolicy: Boolean = false,
    @Json(name = "link")
    val link: String? = null,
    @Json(name = "metadata_direction")
    val metadataDirection: String? = null,
    @Json(name = "metadata_language")
    val metadataLanguage: LanguageNetwork? = null,
    @Json(name = "network")
    val network: NetworkNetwork? = null,
    @Json(name = "original_title")
    val originalTitle: String? = null,
    @Json(name = "rating")
    val rating: RatingNetwork? = null,
    @Json(name = "remaining_assets")
    val boxsetRemainingAssets: Int = 0,
    @Json(name = "remaining_episodes")
    val seasonRemainingEpisodes: Int = 0,
    @Json(name = "remaining_seasons")
    val tvSeriesRemainingSeasons: Int = 0,
    @Json(name = "seasons")
    val seasons: List<AssetNetwork>? = null,
    @Json(name = "section")
    val section: String? = null,
    @Json(name = "slug")
    val slug: String? = null,
    @Json(name = "subtitles_languages")
    val subtitlesLanguages: List<LanguageNetwork>? = null,
    @Json(name = "vod_model")
    val vodModel: String? = null,
    @Json(name = "website_url")
    val websiteUrl: String? = null,
    @Json(name = "year")
    val year: Int? = null,
    @Json(name = "showmax_rating")
    val showmaxRating: String? = null,
    @Json(name = "valid_subscription_statuses")
    val validSubscriptionStatuses: List<String>? = null,
    @Json(name = "content_warning")
    val contentWarning: ContentWarningNetwork? = null,
    @Json(name = "next_live_episode_start")
    val nextLiveEpisodeStart: Date? = null,
    @Json(name = "live_episode_uuid")
    val liveEpisodeId: String? = null,
    @Json(name = "estimated_count_episodes")
    val estimatedCountEpisodes: Int = 0,
    @Json(name = "coming_soon")
    val comingSoon: String? = null,
    @Json(name = "start_at")
    val startAt: Date? = null,
    @Json(name = "end_at")
    val endAt: Date? = null,
    @Json(name = "age_range_min")
    val ageRangeMin: Int? = null,
    @Json(name = "event_title")
    val eventTitle: EventTitle? = null,
    @Json(name = "event_lineup")
    val lineups: List<Lineup>? = null,
    @Json(name = "download_image_path")
    val downloadImagePath: String? = null,
    @Json(name = "download_image_tv_series_path")
    val downloadImageTvSeriesPath: String? = null,
) : Parcelable {

    // Both poster getters scan images on every call and return the first image matching type and
    // orientation. They return null when images is null or nothing matches, with no fallback to
    // other images as findImage would give.
    val landscapePoster: ImageNetwork?
        get() = images?.firstOrNull { it.type == "poster" && it.orientation == "landscape" }

    val portraitPoster: ImageNetwork?
        get() = images?.firstOrNull { it.type == "poster" && it.orientation == "portrait" }

    // Non-episodes return title, or an empty string when it is null. Episodes get a zero-padded
    // season and episode code. Season 2, episode 5 titled "Pilot" gives "S02 E05: Pilot". With a
    // blank title and series "Show" it gives "Show S02 E05", and with neither it gives "S02 E05".
    // A missing season counts as season 0, and numbers above 99 just print with more digits.
    val displayTitle: String
        get() {
            if (type == AssetType.EPISODE) {
                val episodeNumber = number
                val seasonNumber = season?.number ?: 0
                // takeIf turns a blank title into null, so a whitespace-only title falls through
                // to the series-name form.
                val episodeTitle = title?.takeIf { it.isNotBlank() }
                if (episodeTitle != null) {
                    return "S%02d E%02d: %s".format(seasonNumber, episodeNumber, episodeTitle)
                }
                val seriesTitle = tvSeries?.title?.takeIf { it.isNotBlank() }
                return if (seriesTitle != null) {
                    "%s S%02d E%02d".format(seriesTitle, seasonNumber, episodeNumber)
                } else {
                    "S%02d E%02d".format(seasonNumber, episodeNumber)
                }
            }
            return title ?: ""
        }

    // Chooses the branding logo URL. The hero-branding-logo image wins when it has a link;
    // otherwise the link of the square provider-mobile-logo image is used.
    val brandingLogo: EventLogoData
        @Suppress("BooleanLiteralArgument")
        get() {
            // Only the first image of each kind is looked at. A later image of the same kind is
            // ignored even when the first one has no link.
            val heroLogo = images?.firstOrNull { it.type == "hero-branding-logo" }
            val providerLogo = images?.firstOrNull { it.type == "provider-mobile-logo" && it.orientation == "square" }

            val link = heroLogo?.link ?: providerLogo?.link
            // isHero is true only when the link came from the hero image. A hero image with a null
            // link falls through to the provider link and reports false. When neither image has a
            // link, the result holds a null link and false.
            val isHero = heroLogo?.link != null

            return EventLogoData(link, isHero)
        }

    // Picks a video for a usage in three steps. First it tries an exact usage and language match,
    // then the same usage in "eng", then the first video of that usage in any language. With
    // language "fra" and videos trailer/por then trailer/eng, step 1 finds nothing and step 2
    // returns trailer/eng. With a null language, both language steps are skipped and trailer/por,
    // the first trailer, is returned.
    fun findVideo(videoUsage: String, language: String?): VideoNetwork? {
        // The early return on a null or empty list is what lets the loops below use videos!!.
        // videos is a var, so the compiler cannot smart-cast it after this check.
        if (this.videos.isNullOrEmpty()) return null

        // The block runs only for a non-null language. A return inside it leaves findVideo itself,
        // because also takes an inline lambda.
        language?.also {
            // 1. try to use language specific video
            for (video in videos!!) {
                if (videoUsage == video.usage && language == video.languageCode) {
                    return video
                }
            }

            // 2. try to use english video for specific usage
            for (video in videos!!) {
                // When language is already "eng", this loop cannot find anything the first loop
                // missed.
                if (videoUsage == video.usage && "eng" == video.languageCode) {
                    return video
                }
            }
        }

        // 3. try to use any video for specific usage, return null if not found
        return findFirstVideo(videoUsage)
    }

    // Overload that matches on video id instead of usage. It returns null when videos is null or
    // no id matches, and the first match when ids repeat.
    fun findVideo(videoId: String): VideoNetwork? {
        return videos?.firstOrNull { it.id == videoId }
    }

    // Gives the same result as findFirstVideo, but stops at the first match instead of filtering
    // the whole list.
    fun findVideoByUsage(videoUsage: String): VideoNetwork? {
        return videos.orEmpty().firstOrNull { it.usage == videoUsage }
    }

    // Always runs the full fallback chain, so the result is null only when images is null or
    // empty.
    fun findImage(type: String, orientation: String): ImageNetwork? {
        return findImageOrFallback(type, orientation, true)
    }

    fun findFirstVideo(videoUsage: String): VideoNetwork? {
        return getVideosByUsage(videoUsage).getOrNull(0)
    }

    // Keeps list order and returns an empty list, never null, when videos is null. findFirstVideo,
    // and so the last step of findVideo, takes element 0 of this list.
    fun getVideosByUsage(videoUsage: String): List<VideoNetwork> {
        return videos?.filter { videoUsage == it.usage }.orEmpty()
    }

    // Searches images in up to four passes and stops at the first hit: type and orientation, then
    // type alone, then orientation alone, then the first image of any kind. A null orientation
    // matches any orientation in the first pass. With useFallback false, only the first pass runs.
    // Asking for poster/square when the list holds background/square then poster/landscape returns
    // poster/landscape from the second pass.
    fun findImageOrFallback(type: String, orientation: String?, useFallback: Boolean): ImageNetwork? {
        var image = images?.firstOrNull { it.type == type && (orientation == null || it.orientation == orientation) }
        // Each fallback pass runs only while nothing has been found yet, so a later pass never
        // replaces an earlier hit.
        if (image == null && useFallback) {
            image = images?.firstOrNull { it.type == type }
        }
        if (image == null && useFallback) {
            // With a null orientation, this pass matches only images whose own orientation is
            // null.
            image = images?.firstOrNull { it.orientation == orientation }
        }
        if (image == null && useFallback) {
            image = images?.firstOrNull()
        }
        return image
    }

    // An asset has credits when any crew member with role "director" has a non-blank name, or any
    // cast member does. A null crew or cast list counts as having none.
    fun hasCredits(): Boolean {
        val hasDirector = crew?.any { it.role == "director" && it.name.isNullOrBlank().not() } ?: false
        val hasCast = cast?.any { it.name.isNullOrBlank().not() } ?: false
        return hasDirector || hasCast
    }

    // Comparing with true turns a null videos list into false. The trailer and main checks below
    // work the same way.
    fun hasEventVideo(): Boolean = this.videos?.any { "event" == it.usage } == true

    fun hasMainVideo(): Boolean = this.videos?.any { "main" == it.usage } == true

    fun hasTrailerVideo(): Boolean = this.videos?.any { "trailer" == it.usage } == true

    // A null status is checked as "anonymous". A null status list means no status matches.
    fun hasSubscriptionStatus(status: String?): Boolean {
        return validSubscriptionStatuses?.contains(status ?: "anonymous") == true
    }

    // Download needs three things at once: a MOVIE or EPISODE type, the has_download_policy flag,
    // and at least one video with usage "main". A null type fails the first test.
    fun canDownload(): Boolean {
        return (type == AssetType.MOVIE || type == AssetType.EPISODE) && downloadPolicy && hasMainVideo()
    }

    // Here availability depends only on a main video being present in videos.
    fun isMainAvailable(): Boolean = hasMainVideo()

    fun isTvSeries(): Boolean = AssetType.TV_SERIES == this.type

    // Holds the id-only factory and the Parcelable creator.
    companion object {

        // Creates an asset that carries only its id.
        fun fromId(id: String): AssetNetwork = AssetNetwork(id)

        @JvmField
        val CREATOR: Parcelable.Creator<AssetNetwork> = object : Parcelable.Creator<AssetNetwork> {
            // Rebuilds an asset from a parcel written by writeToParcel. A change on either side
            // has to be made on the other too, or every field after it is read from the wrong
            // bytes.
            override fun createFromParcel(parcel: Parcel): AssetNetwork {
                // Each nullable object or list is preceded by an int flag: 0 for null and 1 for
                // present. The !! on id holds because writeToParcel always writes the non-null id.
                // AssetType.valueOf throws if the stored name is not an AssetType constant.
                return AssetNetwork(
                    id = parcel.readString()!!,
                    type = if (parcel.readInt() == 0) null else AssetType.valueOf(parcel.readString()!!),
                    title = parcel.readString(),
                    description = parcel.readString(),
                    number = parcel.readInt(),
                    images = if (parcel.readInt() == 0) null else mutableListOf<ImageNetwork>().apply {
                        // Each list is rebuilt as a mutable list from the size written before its
                        // elements. A size of 0 gives an empty list, which is distinct from the
                        // null flag.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(ImageNetwork.CREATOR.createFromParcel(parcel))
                        }
                    },
                    tvSeries = if (parcel.readInt() == 0) null else AssetNetwork.CREATOR.createFromParcel(parcel),
                    season = if (parcel.readInt() == 0) null else AssetNetwork.CREATOR.createFromParcel(parcel),
                    videos = if (parcel.readInt() == 0) null else mutableListOf<VideoNetwork>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(VideoNetwork.CREATOR.createFromParcel(parcel))
                        }
                    },
                    boxsetAssets = if (parcel.readInt() == 0) null else mutableListOf<AssetNetwork>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            // CREATOR here is this same creator, so boxset entries, episodes and
                            // seasons are read recursively.
                            add(CREATOR.createFromParcel(parcel))
                        }
                    },
                    audioLanguages = if (parcel.readInt() == 0) null
                    else mutableListOf<LanguageNetwork>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(LanguageNetwork.CREATOR.createFromParcel(parcel))
                        }
                    },
                    cast = if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<CastNetwork>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(CastNetwork.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    categories = if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<CategoryNetwork>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(CategoryNetwork.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    boxsetAssetsCount = parcel.readInt(),
                    seasonEpisodesCount = parcel.readInt(),
                    tvSeriesSeasonsCount = parcel.readInt(),
                    crew = if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<CrewNetwork>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(CrewNetwork.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    episodes = if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<AssetNetwork>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    downloadPolicy = parcel.readInt() != 0,
                    link = parcel.readString(),
                    metadataDirection = parcel.readString(),
                    metadataLanguage = if (parcel.readInt() == 0) null else LanguageNetwork.CREATOR.createFromParcel(
                        parcel,
                    ),
                    network = if (parcel.readInt() == 0) null else NetworkNetwork.CREATOR.createFromParcel(parcel),
                    originalTitle = parcel.readString(),
                    rating = if (parcel.readInt() == 0) null else RatingNetwork.CREATOR.createFromParcel(parcel),
                    boxsetRemainingAssets = parcel.readInt(),
                    seasonRemainingEpisodes = parcel.readInt(),
                    tvSeriesRemainingSeasons = parcel.readInt(),
                    seasons = if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<AssetNetwork>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    section = parcel.readString(),
                    slug = parcel.readString(),
                    subtitlesLanguages = if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<LanguageNetwork>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(LanguageNetwork.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    vodModel = parcel.readString(),
                    websiteUrl = parcel.readString(),
                    year = if (parcel.readInt() == 0) null else parcel.readInt(),
                    showmaxRating = parcel.readString(),
                    validSubscriptionStatuses = parcel.createStringArrayList(),
                    contentWarning = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ContentWarningNetwork.CREATOR.createFromParcel(parcel)
                    },
                    nextLiveEpisodeStart = parcel.readSerializable() as Date?,
                    liveEpisodeId = parcel.readString(),
                    estimatedCountEpisodes = parcel.readInt(),
                    comingSoon = parcel.readString(),
                    startAt = parcel.readSerializable() as Date?,
                    endAt = parcel.readSerializable() as Date?,
                    ageRangeMin = if (parcel.readInt() == 0) null else parcel.readInt(),
                    eventTitle = if (parcel.readInt() == 0) null else EventTitle.CREATOR.createFromParcel(parcel),
                    lineups = if (parcel.readInt() == 0) {
                        null
                    } else {
                        mutableListOf<Lineup>().apply {
                            val size = parcel.readInt()
                            repeat(size) {
                                add(Lineup.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    downloadImagePath = parcel.readString(),
                    downloadImageTvSeriesPath = parcel.readString(),
                )
            }

            // Required by Parcelable.Creator for arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<AssetNetwork?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Writes every constructor field in declaration order, using the flag, size and element scheme
    // that createFromParcel expects. Nested assets write themselves recursively, so a series
    // holding seasons that hold episodes produces one parcel containing the whole tree.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // type is stored by its enum name, which createFromParcel turns back into a constant with
        // valueOf.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(title)
        out.writeString(description)
        out.writeInt(number)
        if (images == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(images.size)
            images.forEach { image: ImageNetwork ->
                image.writeToParcel(out, flags)
            }
        }
        // tvSeries and season are full assets and recurse into their own writeToParcel.
        if (tvSeries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tvSeries.writeToParcel(out, flags)
        }
        if (season == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            season.writeToParcel(out, flags)
        }
        // videos is a var, so it cannot be smart-cast after the null check and needs !! here,
        // unlike the val lists.
        if (videos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videos!!.size)
            videos!!.forEach { video: VideoNetwork ->
                video.writeToParcel(out, flags)
            }
        }
        if (boxsetAssets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(boxsetAssets.size)
            boxsetAssets.forEach { boxsetAsset: AssetNetwork ->
                boxsetAsset.writeToParcel(out, flags)
            }
        }
        if (audioLanguages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(audioLanguages.size)
            audioLanguages.forEach { language: LanguageNetwork ->
                language.writeToParcel(out, flags)
            }
        }
        if (cast == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cast.size)
            // The lambda parameter shadows the cast property, so inside it cast is a single
            // CastNetwork.
            cast.forEach { cast: CastNetwork ->
                cast.writeToParcel(out, flags)
            }
        }
        if (categories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categories.size)
            categories.forEach { category: CategoryNetwork ->
                category.writeToParcel(out, flags)
            }
        }
        out.writeInt(boxsetAssetsCount)
        out.writeInt(seasonEpisodesCount)
        out.writeInt(tvSeriesSeasonsCount)
        if (crew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(crew.size)
            crew.forEach { crew: CrewNetwork ->
                crew.writeToParcel(out, flags)
            }
        }
        if (episodes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(episodes.size)
            episodes.forEach { episode: AssetNetwork ->
                episode.writeToParcel(out, flags)
            }
        }
        // The boolean travels as an int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        out.writeInt(if (downloadPolicy) 1 else 0)
        out.writeString(link)
        out.writeString(metadataDirection)
        if (metadataLanguage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            metadataLanguage.writeToParcel(out, flags)
        }
        if (network == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            network.writeToParcel(out, flags)
        }
        out.writeString(originalTitle)
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rating.writeToParcel(out, flags)
        }
        out.writeInt(boxsetRemainingAssets)
        out.writeInt(seasonRemainingEpisodes)
        out.writeInt(tvSeriesRemainingSeasons)
        if (seasons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seasons.size)
            seasons.forEach { season: AssetNetwork ->
                season.writeToParcel(out, flags)
            }
        }
        out.writeString(section)
        out.writeString(slug)
        if (subtitlesLanguages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subtitlesLanguages.size)
            subtitlesLanguages.forEach { subtitlesLanguage: LanguageNetwork ->
                subtitlesLanguage.writeToParcel(out, flags)
            }
        }
        out.writeString(vodModel)
        out.writeString(websiteUrl)
        // Nullable Int fields use the same 0/1 flag, so null survives the round trip instead of
        // turning into 0. The same holds for ageRangeMin below.
        if (year == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(year)
        }
        out.writeString(showmaxRating)
        // writeStringList handles a null list itself, so no presence flag is written here;
        // createStringArrayList reads it back as null.
        out.writeStringList(validSubscriptionStatuses)
        if (contentWarning == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentWarning.writeToParcel(out, flags)
        }
        // Dates are written as Serializable objects, which may be null, and the reader casts them
        // back to Date?.
        out.writeSerializable(nextLiveEpisodeStart)
        out.writeString(liveEpisodeId)
        out.writeInt(estimatedCountEpisodes)
        out.writeString(comingSoon)
        out.writeSerializable(startAt)
        out.writeSerializable(endAt)
        if (ageRangeMin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ageRangeMin)
        }
        if (eventTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            eventTitle.writeToParcel(out, flags)
        }
        if (lineups == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lineups.size)
            lineups.forEach { lineupRecord: Lineup ->
                lineupRecord.writeToParcel(out, flags)
            }
        }
        // These last two strings close the layout, and a new field has to go at the same position
        // in both methods.
        out.writeString(downloadImagePath)
        out.writeString(downloadImageTvSeriesPath)
    }

    // Builds the data used to share the asset. Images come from the season when both the season
    // and its image list are non-null, and otherwise from the asset. An empty season list is still
    // used, because only null triggers the fallback.
    fun toShareData(): ShareAssetData {
        // Prefer the season's images, falling back to the asset's own
        val contentImages = season?.images ?: images

        // Colors come from the first landscape background image. When there is none, both colors
        // are null.
        val backgrounds = contentImages
            ?.firstOrNull { it.type == "background" && it.orientation == "landscape" }

        val metaData = AssetColors(
            backgroundColor = backgrounds?.getBackgroundColorValue(),
            textColor = backgrounds?.getBackgroundTextColorValue(),
        )

        // Events accept any poster, while other types need a square poster. A movie with only
        // landscape posters therefore shares no image.
        val poster = if (type == AssetType.EVENT) {
            contentImages?.firstOrNull { it.type == "poster" }
        } else {
            contentImages?.firstOrNull { it.type == "poster" && it.orientation == "square" }
        }

        // Episodes are titled by their series, which is null when tvSeries is missing, and their
        // own displayTitle becomes the subtitle. Events prefer the event title's primary text over
        // title.
        val title = when (type) {
            AssetType.EPISODE -> tvSeries?.title
            AssetType.EVENT -> eventTitle?.primary ?: title
            else -> title
        }
        // Only episodes and events get a subtitle; every other type shares a null description.
        val subtitle = when (type) {
            AssetType.EPISODE -> displayTitle
            AssetType.EVENT -> eventTitle?.secondary
            else -> null
        }

        return ShareAssetData(
            title = title,
            description = subtitle,
            colors = metaData,
            image = poster,
        )
    }
}
