/*
 * Holds one catalogue entry decoded from JSON by Gson, with field names following the serialized
 * keys, and passed between Android components through Parceler. The same class models boxsets,
 * series, seasons and episodes by nesting Asset instances in its own lists and references, so a
 * series can contain seasons whose episodes hold videos. Lookup helpers walk these lists to pick a
 * Video by usage and language or by id, and an Image by type and orientation, each returning the
 * first match in list order. Fluent setters return the instance so copies such as
 * toLightweightAsset can be built in one chain. Equals, hashCode and toString cover every field,
 * nested assets included.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.common.util.Preconditions;
import com.google.gson.annotations.SerializedName;
import com.raltemex.lib.model.asset.AssetType;
import com.raltemex.lib.repository.network.entity.catalogue.LanguageNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

/**
 * Gson fills these package-private fields by reflection and Parceler's generated code reads and
 * writes them directly, so neither path runs the setters. A field renamed here keeps its JSON key
 * only through its SerializedName.
 */
@Parcel
public class Asset {

    /**
     * Child assets of a boxset, from the JSON key assets. getVideo(String) does not search this
     * list, only videos and the episodes of seasons.
     */
    @SerializedName("assets")
    @Nullable
    List<Asset> boxsetAssets;
    @SerializedName("audio_languages")
    @Nullable
    List<LanguageNetwork> audioLanguages;
    @SerializedName("cast")
    @Nullable
    List<Cast> cast;
    @SerializedName("categories")
    @Nullable
    List<Category> categories;
    /**
     * Primitive counts stay 0 when their key is missing from the JSON, so 0 cannot be told apart
     * from an absent value. isPromoSeries reads a 0 in tvSeriesSeasonsCount the same way in both
     * cases.
     */
    @SerializedName("count_assets")
    int boxsetAssetsCount;
    @SerializedName("count_seasons")
    int tvSeriesSeasonsCount;
    @SerializedName("count_episodes")
    int seasonEpisodesCount;
    @SerializedName("crew")
    @Nullable
    List<Crew> crew;
    @SerializedName("description")
    @Nullable
    String description;
    /**
     * Episodes of a season. getVideo(String) reaches these lists only through each element of
     * seasons, never through this asset's own list.
     */
    @SerializedName("episodes")
    @Nullable
    List<Asset> seasonEpisodes;
    @SerializedName("has_download_policy")
    boolean downloadPolicy;
    /**
     * Not annotated nullable, yet setId accepts null, and equals, hashCode and toString all handle
     * a null id.
     */
    @SerializedName("id")
    String id;
    @SerializedName("images")
    @Nullable
    List<Image> images;
    @SerializedName("link")
    @Nullable
    String link;
    /**
     * Text direction of the metadata, kept as a raw string and not checked here.
     */
    @SerializedName("metadata_direction")
    @Nullable
    String metadataDirection;
    @SerializedName("metadata_language")
    @Nullable
    LanguageNetwork metadataLanguage;
    @SerializedName("network")
    @Nullable
    Network network;
    @SerializedName("number")
    int number;
    @SerializedName("original_title")
    @Nullable
    String originalTitle;
    @SerializedName("rating")
    @Nullable
    Rating rating;
    /**
     * The remaining counts are separate JSON values from the count_ fields above; nothing in this
     * class derives one from the other.
     */
    @SerializedName("remaining_assets")
    int boxsetRemainingAssets;
    @SerializedName("remaining_episodes")
    int seasonRemainingEpisodes;
    @SerializedName("remaining_seasons")
    int tvSeriesRemainingSeasons;
    /**
     * Single parent season reference, distinct from seasons, which lists the children of a series.
     * Both hold full Asset objects, so equals, hashCode and toString recurse into them.
     */
    @SerializedName("season")
    @Nullable
    Asset season;
    @SerializedName("seasons")
    @Nullable
    List<Asset> seasons;
    @SerializedName("section")
    @Nullable
    String sectionSlug;
    @SerializedName("slug")
    @Nullable
    String slug;
    @SerializedName("subtitles_languages")
    @Nullable
    List<LanguageNetwork> subtitlesLanguages;
    @SerializedName("title")
    @Nullable
    String title;
    /**
     * Parent series as a full Asset, so it too is compared, hashed and printed recursively.
     */
    @SerializedName("tv_series")
    @Nullable
    Asset tvSeries;
    /**
     * Enum compared by isTvSeries; null when the key is absent or when Gson finds no matching
     * constant for the value.
     */
    @SerializedName("type")
    @Nullable
    AssetType type;
    @SerializedName("videos")
    @Nullable
    List<Video> videos;
    @SerializedName("vod_model")
    @Nullable
    String vodModel;
    @SerializedName("website_url")
    @Nullable
    String websiteUrl;
    @SerializedName("year")
    int year;
    /**
     * The getter and setter treat this as nullable even though the field carries no annotation.
     */
    @SerializedName("showmax_rating")
    String showmaxRating;
    /**
     * Read by requiresAuthenticationToPlay, which looks only for the literal status anonymous.
     */
    @SerializedName("valid_subscription_statuses")
    @Nullable
    List<String> validSubscriptionStatuses;
    @SerializedName("content_warning")
    @Nullable
    ContentWarning contentWarning;

    //Live events data
    @SerializedName("next_live_episode_start")
    @Nullable
    String nextLiveEpisodeStart;

    //Current live episode data
    @SerializedName("live_episode_uuid")
    @Nullable
    String liveEpisodeId;

    /**
     * Separate from seasonEpisodesCount. Equals and hashCode include it, but toLightweightAsset
     * does not copy it.
     */
    @SerializedName("estimated_count_episodes")
    int estimatedCountEpisodes;
    /**
     * Start and end are kept as raw strings; no parsing of start_at or end_at happens in this
     * class.
     */
    @SerializedName("start_at")
    @Nullable
    String startAt;
    @SerializedName("end_at")
    @Nullable
    String endAt;

    /**
     * video metadata language direction.
     */
    @Nullable
    public String getMetadataDirection() {
        return metadataDirection;
    }

    /**
     * Like every setter here, returns this so calls can be chained, as toLightweightAsset does.
     */
    public Asset setMetadataDirection(@Nullable String metadataDirection) {
        this.metadataDirection = metadataDirection;
        return this;
    }

    /**
     * returns type of the asset.
     */
    @Nullable
    public AssetType getType() {
        return type;
    }

    public Asset setType(@Nullable AssetType type) {
        this.type = type;
        return this;
    }

    /**
     * returns vod_model of the asset.
     */
    @Nullable
    public String getVodModel() {
        return vodModel;
    }

    public Asset setVodModel(@Nullable String vodModel) {
        this.vodModel = vodModel;
        return this;
    }

    /**
     * returns showmax_rating of the asset.
     */
    @Nullable
    public String getShowmaxRating() {
        return showmaxRating;
    }

    public Asset setShowmaxRating(@Nullable String showmaxRating) {
        this.showmaxRating = showmaxRating;
        return this;
    }

    /**
     * Finds a {@link Video} with the specified usage type and preferred language.
     * <ol>
     * <li>Now try a video with the same usage and {@code preferredLanguage}
     * <li>If not found, try a video with the same usage and english ({@code language=eng})
     * <li>If not found, try any other video with the same usage
     * </ol>
     *
     * @param usage           Usage of the video to find.
     * @param preferredLanguage 3-letter preferred ISO 639-2 language code.
     * @return                Found video or {@code null}.
     */
    @Nullable
    public Video getVideo(@NonNull String usage, @Nullable String preferredLanguage) {
        // An absent or empty video list ends the search with null before any pass runs.
        if (videos != null && !videos.isEmpty()) {
            // With no preferred language both language passes are skipped, and the first video of
            // the wanted usage wins whatever its language.
            if (preferredLanguage != null) {
                for (Video video : videos) {
                    if (usage.equals(video.getUsage()) && preferredLanguage.equals(video.getLanguage())) {
                        return video;
                    }
                }

                // Second pass falls back to English. Example: videos [A usage main lang fra, B
                // main eng, C trailer por]; getVideo("main", "por") misses in the first pass and
                // returns B here, while getVideo("trailer", "por") already returns C in the first
                // pass.
                for (Video video : videos) {
                    if (usage.equals(video.getUsage()) && "eng".equals(video.getLanguage())) {
                        return video;
                    }
                }
            }

            // Last resort: the first video of that usage in list order, or null if the usage never
            // occurs, as with getVideo("extra", "eng") on the example list above.
            return getVideoForAnyLanguage(usage);
        }

        return null;
    }

    @Nullable
    public Video getVideoForAnyLanguage(@NonNull String usage) {
        // getVideos builds the full filtered list only to take its head, so the result is the
        // first video with this usage in list order.
        List<Video> videos = getVideos(usage);
        // Covers both a null or empty videos field and a list that has no video of this usage.
        if (videos.isEmpty()) {
            return null;
        }

        return videos.get(0);
    }

    /**
     * Linear scan returning the first video in list order whose id equals videoId, or null when
     * none does. It is shared by both stages of getVideo(String).
     */
    @Nullable
    private Video findVideoById(@NonNull String videoId, @NonNull List<Video> videoList) {
        // Both callers pass non-null arguments: videoId was checked in getVideo(String), and each
        // list is tested for null before the call.
        Preconditions.checkNotNull(videoId, "videoId == null");
        Preconditions.checkNotNull(videoList, "videoList == null");

        for (Video video : videoList) {
            if (video.getId().equals(videoId)) {
                return video;
            }
        }

        return null;
    }

    /**
     * Gets the {@link Video} with the specified ID.
     *
     * @param videoId ID of the video to find.
     * @return Found video or {@code null}.
     */
    @Nullable
    public Video getVideo(@NonNull String videoId) {
        // The check runs before the early return below, so it applies even to an asset with no
        // videos or seasons.
        Preconditions.checkNotNull(videoId, "videoId == null");

        if (videos == null && seasons == null) {
            return null;
        }

        // A series may have seasons but no videos of its own.
        Video video = videos != null ? findVideoById(videoId, videos) : null;
        // A match in the asset's own videos wins over any episode video with the same id.
        if (video != null) {
            return video;
        }

        // Search order is every episode of the first season, then the second season, and so on. A
        // season's own videos list is never checked, only its episodes' lists, and a null episode
        // list or video list is skipped rather than ending the search.
        if (seasons != null) {
            for (Asset seasonAsset : seasons) {
                List<Asset> episodeAssets = seasonAsset.getSeasonEpisodes();
                if (episodeAssets != null) {
                    for (Asset episodeAsset : episodeAssets) {
                        List<Video> episodeVideos = episodeAsset.getVideos();
                        if (episodeVideos != null) {
                            video = findVideoById(videoId, episodeVideos);
                            if (video != null) {
                                return video;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when nothing matched, so video is null here.
        return video;
    }

    /**
     * Gets all videos with the specified usage (any language).
     *
     * @param videoUsage Usage of the videos to find.
     * @return List of videos or empty list. Never {@code null}.
     */
    @NonNull
    public List<Video> getVideos(@NonNull String videoUsage) {
        Preconditions.checkNotNull(videoUsage, "videoUsage == null");

        if (videos == null || videos.isEmpty()) {
            // Collections.emptyList is immutable, so callers must copy it before adding. The
            // non-empty path returns a fresh ArrayList they may change.
            return Collections.emptyList();
        }

        // Capacity is sized for the worst case, where every video has this usage.
        List<Video> result = new ArrayList<>(videos.size());
        for (Video video : videos) {
            if (videoUsage.equals(video.getUsage())) {
                result.add(video);
            }
        }

        return result;
    }

    /**
     * Gets the hero image.
     */
    @Deprecated
    @Nullable
    public Image getHeroImage() {
        // First image in list order whose type equals hero. A null type just fails the comparison
        // because the constant is on the left.
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                if ("hero".equals(image.getType())) {
                    return image;
                }
            }
        }

        return null;
    }

    /**
     * Gets the background image.
     */
    @Deprecated
    @Nullable
    public Image getBackgroundImage() {
        // Same first-match rule as getHeroImage, keyed on the type background.
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                if ("background".equals(image.getType())) {
                    return image;
                }
            }
        }

        return null;
    }

    /**
     * Gets the image with landscape orientation.
     */
    @Deprecated
    @Nullable
    public Image getLandscapeImage() {
        // Matches on orientation only, so a landscape poster and any other landscape image qualify
        // equally; list order decides.
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                if ("landscape".equals(image.getOrientation())) {
                    return image;
                }
            }
        }

        return null;
    }

    /**
     * Gets any image from this asset. {@code null} if none.
     */
    @Deprecated
    @Nullable
    public Image getAnyImage() {
        if (images != null && !images.isEmpty()) {
            // No filtering: the first image in the list, whatever its type or orientation.
            return images.get(0);
        }

        return null;
    }

    @Deprecated
    @Nullable
    public Image getPosterPortraitImage() {
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                // Both type and orientation must match. A poster with no orientation is skipped
                // here but would be returned by getPosterAnyImage.
                if ("poster".equals(image.getType()) && "portrait".equals(image.getOrientation())) {
                    return image;
                }
            }
        }

        return null;
    }

    @Deprecated
    @Nullable
    public Image getPosterLandscapeImage() {
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                if ("poster".equals(image.getType()) && "landscape".equals(image.getOrientation())) {
                    return image;
                }
            }
        }

        return null;
    }

    @Deprecated
    @Nullable
    public Image getPosterSquareImage() {
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                if ("poster".equals(image.getType()) && "square".equals(image.getOrientation())) {
                    return image;
                }
            }
        }

        return null;
    }

    @Deprecated
    @Nullable
    public Image getAnySquareImage() {
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                // Orientation alone decides, so a square poster and any other square image compete
                // on list order only.
                if ("square".equals(image.getOrientation())) {
                    return image;
                }
            }
        }

        return null;
    }

    /**
     * Gets any poster image.
     */
    @Deprecated
    @Nullable
    public Image getPosterAnyImage() {
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                // Ignores orientation; the first poster of any shape is returned.
                if ("poster".equals(image.getType())) {
                    return image;
                }
            }
        }

        return null;
    }

    @NonNull
    public Asset toLightweightAsset() {
        // Builds a new Asset that shares the same list and object references, because the setters
        // store references without copying, so a change to a shared list shows in both. Left at
        // defaults are the boxset, season, episode and series children, cast, audio languages, all
        // counts and remaining counts, slug, websiteUrl, showmaxRating, validSubscriptionStatuses,
        // contentWarning, the live fields, estimatedCountEpisodes, startAt and endAt. The copy
        // therefore equals the original only when those were already at defaults, and its
        // requiresAuthenticationToPlay is false.
        return new Asset()
                .setCategories(categories)
                .setCrew(crew)
                .setDescription(description)
                .setId(id)
                .setImages(images)
                .setLink(link)
                .setMetadataDirection(metadataDirection)
                .setMetadataLanguage(metadataLanguage)
                .setNumber(number)
                .setOriginalTitle(originalTitle)
                .setNetwork(network)
                .setRating(rating)
                .setSeason(season)
                .setSectionSlug(sectionSlug)
                .setSubtitlesLanguages(subtitlesLanguages)
                .setTitle(title)
                .setType(type)
                .setVideos(videos)
                .setVodModel(vodModel)
                .setYear(year)
                .setDownloadPolicy(downloadPolicy);
    }

    @Nullable
    public List<Asset> getBoxsetAssets() {
        return boxsetAssets;
    }

    @Nullable
    public List<LanguageNetwork> getAudioLanguages() {
        return audioLanguages;
    }

    @Nullable
    public List<Cast> getCast() {
        return cast;
    }

    @Nullable
    public List<Category> getCategories() {
        return categories;
    }

    public int getBoxsetAssetsCount() {
        return boxsetAssetsCount;
    }

    public int getSeasonEpisodesCount() {
        return seasonEpisodesCount;
    }

    public int getTvSeriesSeasonsCount() {
        return tvSeriesSeasonsCount;
    }

    /**
     * Returns true if the season count is zero.
     */
    public boolean isPromoSeries() {
        // Also true for any asset whose count_seasons was missing from the JSON, since the int
        // then stays 0. A series with a non-zero count is not promo even if its seasons list is
        // null.
        return tvSeriesSeasonsCount == 0;
    }

    /**
     * Returns true if the asset's type is a TV series.
     */
    public boolean isTvSeries() {
        // Comparing from the constant side makes a null type return false.
        return AssetType.TV_SERIES.equals(type);
    }

    @Nullable
    public List<Crew> getCrew() {
        return crew;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public List<Asset> getSeasonEpisodes() {
        return seasonEpisodes;
    }

    public boolean isDownloadPolicy() {
        return downloadPolicy;
    }

    /**
     * Returned as stored; null if never set or absent from the JSON.
     */
    public String getId() {
        return id;
    }

    @Nullable
    public List<Image> getImages() {
        // Returns the stored list itself, which the deprecated image getters scan in order; null
        // when absent.
        return images;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    @Nullable
    public LanguageNetwork getMetadataLanguage() {
        return metadataLanguage;
    }

    @Nullable
    public Network getNetwork() {
        return network;
    }

    public int getNumber() {
        return number;
    }

    @Nullable
    public String getOriginalTitle() {
        return originalTitle;
    }

    @Nullable
    public Rating getRating() {
        return rating;
    }

    public int getBoxsetRemainingAssets() {
        return boxsetRemainingAssets;
    }

    public int getSeasonRemainingEpisodes() {
        return seasonRemainingEpisodes;
    }

    public int getTvSeriesRemainingSeasons() {
        return tvSeriesRemainingSeasons;
    }

    @Nullable
    public Asset getSeason() {
        return season;
    }

    @Nullable
    public List<Asset> getSeasons() {
        // The same list getVideo(String) walks to reach episode videos.
        return seasons;
    }

    @Nullable
    public String getSectionSlug() {
        return sectionSlug;
    }

    @Nullable
    public String getSlug() {
        return slug;
    }

    @Nullable
    public List<LanguageNetwork> getSubtitlesLanguages() {
        return subtitlesLanguages;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public Asset getTvSeries() {
        return tvSeries;
    }

    @Nullable
    public List<Video> getVideos() {
        // Returns the stored list itself, null when absent, unlike getVideos(String), which never
        // returns null.
        return videos;
    }

    @Nullable
    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public int getYear() {
        return year;
    }

    @Nullable
    public List<String> getValidSubscriptionStatuses() {
        return validSubscriptionStatuses;
    }

    @Nullable
    public ContentWarning getContentWarning() {
        return contentWarning;
    }
    
    @Nullable
    public String getStartAt() {
        return startAt;
    }
    
    @Nullable
    public String getEndAt() {
        return endAt;
    }


    @NonNull
    public Asset setBoxsetAssets(@Nullable List<Asset> boxsetAssets) {
        this.boxsetAssets = boxsetAssets;
        return this;
    }

    @NonNull
    public Asset setAudioLanguages(@Nullable List<LanguageNetwork> audioLanguages) {
        this.audioLanguages = audioLanguages;
        return this;
    }

    @NonNull
    public Asset setCast(@Nullable List<Cast> cast) {
        this.cast = cast;
        return this;
    }

    @NonNull
    public Asset setCategories(@Nullable List<Category> categories) {
        this.categories = categories;
        return this;
    }

    @NonNull
    public Asset setBoxsetAssetsCount(int boxsetAssetsCount) {
        this.boxsetAssetsCount = boxsetAssetsCount;
        return this;
    }

    @NonNull
    public Asset setSeasonEpisodesCount(int seasonEpisodesCount) {
        this.seasonEpisodesCount = seasonEpisodesCount;
        return this;
    }

    @NonNull
    public Asset setTvSeriesSeasonsCount(int tvSeriesSeasonsCount) {
        this.tvSeriesSeasonsCount = tvSeriesSeasonsCount;
        return this;
    }

    @NonNull
    public Asset setCrew(@Nullable List<Crew> crew) {
        this.crew = crew;
        return this;
    }

    @NonNull
    public Asset setDescription(@Nullable String description) {
        this.description = description;
        return this;
    }

    @NonNull
    public Asset setSeasonEpisodes(@Nullable List<Asset> seasonEpisodes) {
        this.seasonEpisodes = seasonEpisodes;
        return this;
    }

    @NonNull
    public Asset setDownloadPolicy(boolean downloadPolicy) {
        this.downloadPolicy = downloadPolicy;
        return this;
    }

    @NonNull
    public Asset setId(@Nullable String id) {
        this.id = id;
        return this;
    }

    @NonNull
    public Asset setImages(@Nullable List<Image> images) {
        this.images = images;
        return this;
    }

    @NonNull
    public Asset setLink(@Nullable String link) {
        this.link = link;
        return this;
    }

    @NonNull
    public Asset setMetadataLanguage(@Nullable LanguageNetwork metadataLanguage) {
        this.metadataLanguage = metadataLanguage;
        return this;
    }

    @NonNull
    public Asset setNetwork(@Nullable Network network) {
        this.network = network;
        return this;
    }

    @NonNull
    public Asset setNumber(int number) {
        this.number = number;
        return this;
    }

    @NonNull
    public Asset setOriginalTitle(@Nullable String originalTitle) {
        this.originalTitle = originalTitle;
        return this;
    }

    @NonNull
    public Asset setRating(@Nullable Rating rating) {
        this.rating = rating;
        return this;
    }

    @NonNull
    public Asset setBoxsetRemainingAssets(int boxsetRemainingAssets) {
        this.boxsetRemainingAssets = boxsetRemainingAssets;
        return this;
    }

    @NonNull
    public Asset setSeasonRemainingEpisodes(int remainingSeasons) {
        this.seasonRemainingEpisodes = remainingSeasons;
        return this;
    }

    @NonNull
    public Asset setTvSeriesRemainingSeasons(int tvSeriesRemainingSeasons) {
        this.tvSeriesRemainingSeasons = tvSeriesRemainingSeasons;
        return this;
    }

    @NonNull
    public Asset setSeason(@Nullable Asset season) {
        this.season = season;
        return this;
    }

    @NonNull
    public Asset setSeasons(@Nullable List<Asset> seasons) {
        this.seasons = seasons;
        return this;
    }

    @NonNull
    public Asset setSectionSlug(@Nullable String sectionSlug) {
        this.sectionSlug = sectionSlug;
        return this;
    }

    @NonNull
    public Asset setSlug(@Nullable String slug) {
        this.slug = slug;
        return this;
    }

    @NonNull
    public Asset setSubtitlesLanguages(@Nullable List<LanguageNetwork> subtitlesLanguages) {
        this.subtitlesLanguages = subtitlesLanguages;
        return this;
    }

    @NonNull
    public Asset setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    @NonNull
    public Asset setTvSeries(@Nullable Asset tvSeries) {
        this.tvSeries = tvSeries;
        return this;
    }

    @NonNull
    public Asset setVideos(@Nullable List<Video> videos) {
        this.videos = videos;
        return this;
    }

    @NonNull
    public Asset setWebsiteUrl(@Nullable String websiteUrl) {
        this.websiteUrl = websiteUrl;
        return this;
    }

    @NonNull
    public Asset setYear(int year) {
        this.year = year;
        return this;
    }

    @NonNull
    public Asset setValidSubscriptionStatuses(@Nullable List<String> validSubscriptionStatuses) {
        this.validSubscriptionStatuses = validSubscriptionStatuses;
        return this;
    }

    @NonNull
    public Asset setContentWarning(@Nullable ContentWarning contentWarning) {
        this.contentWarning = contentWarning;
        return this;
    }

    @Nullable
    public String getNextLiveEpisodeStart() {
        return nextLiveEpisodeStart;
    }

    /**
     * Stored as raw text with no date parsing or validation.
     */
    @NonNull
    public Asset setNextLiveEpisodeStart(@Nullable String nextEpisodeStart) {
        this.nextLiveEpisodeStart = nextEpisodeStart;
        return this;
    }

    @Nullable
    public String getLiveEpisodeId() {
        return liveEpisodeId;
    }

    /**
     * Holds the value of the JSON key live_episode_uuid.
     */
    @NonNull
    public Asset setLiveEpisodeId(@Nullable String liveEpisodeId) {
        this.liveEpisodeId = liveEpisodeId;
        return this;
    }

    public int getEstimatedCountEpisodes() {
        return estimatedCountEpisodes;
    }

    @NonNull
    public Asset setEstimatedCountEpisodes(int estimatedCountEpisodes) {
        this.estimatedCountEpisodes = estimatedCountEpisodes;
        return this;
    }

    /**
     * The parameter lacks a nullable annotation, but the field and getter allow null and the value
     * is stored as given.
     */
    @NonNull
    public Asset setStartAt(String startAt) {
        this.startAt = startAt;
        return this;
    }

    @NonNull
    public Asset setEndAt(String endAt) {
        this.endAt = endAt;
        return this;
    }

    /**
     * Finds a {@link Video} with the specified usage by the following process:
     * <ol>
     * <li>Try to find a video with the same usage
     * <li>If not found, return {@code null}
     * </ol>
     *
     * @param usage Usage of the video to find.
     * @return      Found video or {@code null}.
     */
    @Nullable
    public Video findVideoByType(@NonNull String usage) {
        // Gives the same result as getVideoForAnyLanguage but stops at the first match without
        // building a list. A null list gives null, and an empty one falls through to null.
        if (videos != null) {
            for (Video video : videos) {
                if (usage.equals(video.getUsage())) {
                    return video;
                }
            }
        }

        return null;
    }

    public Boolean requiresAuthenticationToPlay() {
        // A null list means false; otherwise the result is true unless the list holds the exact
        // string anonymous. Examples: [anonymous, premium] gives false, [premium] gives true, and
        // an empty list gives true.
        return validSubscriptionStatuses != null && !validSubscriptionStatuses.contains("anonymous");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // Asset.
        if (o == null || getClass() != o.getClass()) return false;

        Asset asset = (Asset) o;

        // Primitive fields come first. The reference fields below call equals on lists and nested
        // Asset objects, so comparing two series may walk every season and episode.
        if (boxsetAssetsCount != asset.boxsetAssetsCount) return false;
        if (seasonEpisodesCount != asset.seasonEpisodesCount) return false;
        if (tvSeriesSeasonsCount != asset.tvSeriesSeasonsCount) return false;
        if (downloadPolicy != asset.downloadPolicy) return false;
        if (number != asset.number) return false;
        if (boxsetRemainingAssets != asset.boxsetRemainingAssets) return false;
        if (seasonRemainingEpisodes != asset.seasonRemainingEpisodes) return false;
        if (tvSeriesRemainingSeasons != asset.tvSeriesRemainingSeasons) return false;
        if (year != asset.year) return false;
        if (estimatedCountEpisodes != asset.estimatedCountEpisodes) return false;
        if (boxsetAssets != null ? !boxsetAssets.equals(asset.boxsetAssets) : asset.boxsetAssets != null) return false;
        if (audioLanguages != null ? !audioLanguages.equals(asset.audioLanguages) : asset.audioLanguages != null)
            return false;
        if (cast != null ? !cast.equals(asset.cast) : asset.cast != null) return false;
        if (categories != null ? !categories.equals(asset.categories) : asset.categories != null) return false;
        if (crew != null ? !crew.equals(asset.crew) : asset.crew != null) return false;
        if (description != null ? !description.equals(asset.description) : asset.description != null) return false;
        if (seasonEpisodes != null ? !seasonEpisodes.equals(asset.seasonEpisodes) : asset.seasonEpisodes != null)
            return false;
        if (id != null ? !id.equals(asset.id) : asset.id != null) return false;
        if (images != null ? !images.equals(asset.images) : asset.images != null) return false;
        if (link != null ? !link.equals(asset.link) : asset.link != null) return false;
        if (metadataDirection != null ? !metadataDirection.equals(asset.metadataDirection) : asset.metadataDirection != null)
            return false;
        if (metadataLanguage != null ? !metadataLanguage.equals(asset.metadataLanguage) : asset.metadataLanguage != null)
            return false;
        if (network != null ? !network.equals(asset.network) : asset.network != null) return false;
        if (originalTitle != null ? !originalTitle.equals(asset.originalTitle) : asset.originalTitle != null)
            return false;
        if (rating != null ? !rating.equals(asset.rating) : asset.rating != null) return false;

        if (season != null ? !season.equals(asset.season) : asset.season != null) return false;
        if (seasons != null ? !seasons.equals(asset.seasons) : asset.seasons != null) return false;
        if (sectionSlug != null ? !sectionSlug.equals(asset.sectionSlug) : asset.sectionSlug != null) return false;
        if (slug != null ? !slug.equals(asset.slug) : asset.slug != null) return false;
        if (subtitlesLanguages != null ? !subtitlesLanguages.equals(asset.subtitlesLanguages) : asset.subtitlesLanguages != null)
            return false;
        if (title != null ? !title.equals(asset.title) : asset.title != null) return false;
        if (tvSeries != null ? !tvSeries.equals(asset.tvSeries) : asset.tvSeries != null) return false;
        if (type != null ? !type.equals(asset.type) : asset.type != null) return false;
        if (videos != null ? !videos.equals(asset.videos) : asset.videos != null) return false;
        if (vodModel != null ? !vodModel.equals(asset.vodModel) : asset.vodModel != null) return false;
        if (websiteUrl != null ? !websiteUrl.equals(asset.websiteUrl) : asset.websiteUrl != null) return false;
        if (showmaxRating != null ? !showmaxRating.equals(asset.showmaxRating) : asset.showmaxRating != null) return false;
        if (validSubscriptionStatuses != null ? !validSubscriptionStatuses.equals(asset.validSubscriptionStatuses) : asset.validSubscriptionStatuses != null)
            return false;
        if (contentWarning != null ? !contentWarning.equals(asset.contentWarning) : asset.contentWarning != null) return false;
        if (nextLiveEpisodeStart != null ? !nextLiveEpisodeStart.equals(asset.nextLiveEpisodeStart) : asset.nextLiveEpisodeStart != null) return false;
        if (liveEpisodeId != null ? !liveEpisodeId.equals(asset.liveEpisodeId) : asset.liveEpisodeId != null) return false;
        if (startAt != null ? !startAt.equals(asset.startAt): asset.startAt != null) return false;
        // The last field returns the result directly: equal when both endAt values are null or the
        // strings match.
        return endAt != null ? endAt.equals(asset.endAt): asset.endAt == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields equals compares, each null mapped to 0 and mixed with
        // multiplier 31, so equal assets get equal hashes; int overflow just wraps. Nested Asset
        // and list hashes are recomputed recursively on every call, since nothing is cached.
        int result = boxsetAssets != null ? boxsetAssets.hashCode() : 0;
        result = 31 * result + (audioLanguages != null ? audioLanguages.hashCode() : 0);
        result = 31 * result + (cast != null ? cast.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + boxsetAssetsCount;
        result = 31 * result + seasonEpisodesCount;
        result = 31 * result + tvSeriesSeasonsCount;
        result = 31 * result + (crew != null ? crew.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (seasonEpisodes != null ? seasonEpisodes.hashCode() : 0);
        // A boolean contributes 1 or 0.
        result = 31 * result + (downloadPolicy ? 1 : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (metadataDirection != null ? metadataDirection.hashCode() : 0);
        result = 31 * result + (metadataLanguage != null ? metadataLanguage.hashCode() : 0);
        result = 31 * result + (network != null ? network.hashCode() : 0);
        result = 31 * result + number;
        result = 31 * result + (originalTitle != null ? originalTitle.hashCode() : 0);
        result = 31 * result + (rating != null ? rating.hashCode() : 0);
        result = 31 * result + boxsetRemainingAssets;
        result = 31 * result + seasonRemainingEpisodes;
        result = 31 * result + tvSeriesRemainingSeasons;
        result = 31 * result + (season != null ? season.hashCode() : 0);
        result = 31 * result + (seasons != null ? seasons.hashCode() : 0);
        result = 31 * result + (sectionSlug != null ? sectionSlug.hashCode() : 0);
        result = 31 * result + (slug != null ? slug.hashCode() : 0);
        result = 31 * result + (subtitlesLanguages != null ? subtitlesLanguages.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (tvSeries != null ? tvSeries.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (videos != null ? videos.hashCode() : 0);
        result = 31 * result + (vodModel != null ? vodModel.hashCode() : 0);
        result = 31 * result + (websiteUrl != null ? websiteUrl.hashCode() : 0);
        result = 31 * result + year;
        result = 31 * result + (showmaxRating != null ? showmaxRating.hashCode() : 0);
        result = 31 * result + (validSubscriptionStatuses != null ? validSubscriptionStatuses.hashCode() : 0);
        result = 31 * result + (contentWarning != null ? contentWarning.hashCode() : 0);
        result = 31 * result + (nextLiveEpisodeStart != null ? nextLiveEpisodeStart.hashCode() : 0);
        result = 31 * result + (liveEpisodeId != null ? liveEpisodeId.hashCode() : 0);
        result = 31 * result + estimatedCountEpisodes;
        result = 31 * result + (startAt != null ? startAt.hashCode() : 0);
        result = 31 * result + (endAt != null ? endAt.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field. Nested assets and lists print through their own toString, so a
        // series prints all its seasons and episodes. String fields and type are wrapped in single
        // quotes, and null prints as null.
        return "Asset{" +
                "boxsetAssets=" + boxsetAssets +
                ", audioLanguages=" + audioLanguages +
                ", cast=" + cast +
                ", categories=" + categories +
                ", boxsetAssetsCount=" + boxsetAssetsCount +
                ", seasonEpisodesCount=" + seasonEpisodesCount +
                ", tvSeriesSeasonsCount=" + tvSeriesSeasonsCount +
                ", crew=" + crew +
                ", description='" + description + '\'' +
                ", seasonEpisodes=" + seasonEpisodes +
                ", downloadPolicy=" + downloadPolicy +
                ", id='" + id + '\'' +
                ", images=" + images +
                ", link='" + link + '\'' +
                ", metadataDirection='" + metadataDirection + '\'' +
                ", metadataLanguage=" + metadataLanguage +
                ", network=" + network +
                ", number=" + number +
                ", originalTitle='" + originalTitle + '\'' +
                ", rating=" + rating +
                ", boxsetRemainingAssets=" + boxsetRemainingAssets +
                ", seasonRemainingEpisodes=" + seasonRemainingEpisodes +
                ", tvSeriesRemainingSeasons=" + tvSeriesRemainingSeasons +
                ", season=" + season +
                ", seasons=" + seasons +
                ", sectionSlug='" + sectionSlug + '\'' +
                ", slug='" + slug + '\'' +
                ", subtitlesLanguages=" + subtitlesLanguages +
                ", title='" + title + '\'' +
                ", tvSeries=" + tvSeries +
                ", type='" + type + '\'' +
                ", videos=" + videos +
                ", vodModel='" + vodModel + '\'' +
                ", websiteUrl='" + websiteUrl + '\'' +
                ", year=" + year +
                ", showmaxRating='" + showmaxRating + '\'' +
                ", validSubscriptionStatuses=" + validSubscriptionStatuses +
                ", contentWarning=" + contentWarning +
                ", nextLiveEpisodeStart='" + nextLiveEpisodeStart + '\'' +
                ", liveEpisodeId='" + liveEpisodeId + '\'' +
                ", estimatedCountEpisodes=" + estimatedCountEpisodes +
                ", startAt='" + startAt + '\'' +
                ", endAt='" + endAt + '\'' +
                '}';
    }
}
