package com.raltemex.app.feature.cast.lib;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.raltemex.lib.pojo.asset.AssetType;

/**
 * Builder for constructing {@link MediaMetadata} for Cast device messages.
 */
public class CastMetadataBuilder {
    /**
     * Fields persist across build() calls and are never reset. Reusing one builder carries over
     * any value not set again.
     */
    public String title;
    public String seriesTitle;
    public String studio;
    public String thumbnailUrl;
    public String posterUrl;
    public AssetType assetType;
    public int seasonNumber;
    public int episodeNumber;

    public final WebImageFactory imageFactory;

    public CastMetadataBuilder() {
        this(WebImageFactory.INSTANCE);
    }

    @VisibleForTesting
    public CastMetadataBuilder(WebImageFactory factory) {
        this.imageFactory = factory;
    }

    /**
     * Sets the title. It is used as {@link MediaMetadata#KEY_TITLE} for an asset of type
     * {@link AssetType#MOVIE}, or as {@link MediaMetadata#KEY_SERIES_TITLE} for other types.
     *
     * @param value title to set.
     * @return self, to chain method calls.
     */
    @NonNull
    public CastMetadataBuilder setTitle(String value) {
        this.title = value;
        return this;
    }

    /**
     * Sets the series title, used as {@link MediaMetadata#KEY_TITLE} for types other than
     * {@link AssetType#MOVIE}.
     *
     * @param value title to set.
     * @return self, to chain method calls.
     */
    @NonNull
    public CastMetadataBuilder setSeriesTitle(String value) {
        this.seriesTitle = value;
        return this;
    }

    /**
     * Sets studio (channel) name.
     *
     * @param value name to set.
     * @return self, to chain method calls.
     */
    @NonNull
    public CastMetadataBuilder setStudio(String value) {
        this.studio = value;
        return this;
    }

    /**
     * Sets the season number, for episodes.
     *
     * @param value season number, or 0 to leave it out.
     * @return self, to chain method calls.
     */
    @NonNull
    public CastMetadataBuilder setSeasonNumber(int value) {
        this.seasonNumber = value;
        return this;
    }

    /**
     * Sets the episode number, for episodes.
     *
     * @param value episode number, or 0 to leave it out.
     * @return self, to chain method calls.
     */
    @NonNull
    public CastMetadataBuilder setEpisodeNumber(int value) {
        this.episodeNumber = value;
        return this;
    }

    /**
     * Sets the asset type. Cast metadata mapping depends on whether the passed type is a movie:
     * <ul>
     * <li>{@link AssetType#MOVIE} is mapped using passed {@link #setTitle(String)} for the
     * title and an empty series title.</li>
     * <li>Other types are mapped using passed {@link #setSeriesTitle(String)} for the title
     * and {@link #setTitle(String)} for the series title.</li>
     * </ul>
     *
     * @param value asset type to set.
     * @return self, to chain method calls.
     */
    @NonNull
    public CastMetadataBuilder setAssetType(AssetType value) {
        this.assetType = value;
        return this;
    }

    /**
     * Builds the {@link MediaMetadata} with your inputs.
     *
     * @return {@link MediaMetadata} object with set data.
     */
    @NonNull
    public MediaMetadata build() {
        // The media type is TV show for every asset type, movies included. Only the title mapping
        // differs.
        MediaMetadata result = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);

        // The constant comes first, so a null assetType takes the else branch instead of throwing.
        if (AssetType.MOVIE.equals(assetType)) {
            result.putString(MediaMetadata.KEY_TITLE, title);
            result.putString(MediaMetadata.KEY_SERIES_TITLE, "");
        } else {
            // Titles swap for non-movies. With setTitle("Pilot") and setSeriesTitle("Show"),
            // KEY_TITLE is "Show" and KEY_SERIES_TITLE is "Pilot".
            result.putString(MediaMetadata.KEY_TITLE, seriesTitle);
            result.putString(MediaMetadata.KEY_SERIES_TITLE, title);
        }

        if (studio != null) {
            result.putString(MediaMetadata.KEY_STUDIO, studio);
        }
        // Both image URLs are set only through the public fields. The poster is added before the
        // thumbnail, which fixes their order in the image list.
        if (posterUrl != null) {
            result.addImage(imageFactory.toWebImage(posterUrl));
        }
        if (thumbnailUrl != null) {
            result.addImage(imageFactory.toWebImage(thumbnailUrl));
        }
        // 0 means unset, so a real season or episode number 0 is left out as well.
        if (seasonNumber != 0) {
            result.putInt(MediaMetadata.KEY_SEASON_NUMBER, seasonNumber);
        }
        if (episodeNumber != 0) {
            result.putInt(MediaMetadata.KEY_EPISODE_NUMBER, episodeNumber);
        }
        return result;
    }

    /**
     * Creates {@link WebImage} instances from image URLs.
     */
    public static class WebImageFactory {
        /**
         * Shared instance used by the no-argument constructor; tests pass their own factory.
         */
        public static final WebImageFactory INSTANCE = new WebImageFactory();

        @NonNull
        public WebImage toWebImage(@NonNull String url) {
            return new WebImage(Uri.parse(url));
        }
    }
}
