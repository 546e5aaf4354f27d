/*
 * Holds the metadata of one playable item: catalogue objects, ids, titles, season and episode
 * numbers, poster URIs, an AssetType and a boolean flag. Every setter returns this so calls chain.
 * The fields are package-private, so AssetData$$Parcelable in the same package reads and writes
 * them directly. equals, hashCode and toString each cover all fourteen fields.
 */
package com.raltemex.app.feature.player.lib.metadata;

import androidx.annotation.Nullable;

import com.raltemex.lib.pojo.asset.AssetType;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;

import org.parceler.Parcel;

@Parcel
public class AssetData {

    /**
     * Nested catalogue objects; equality and hashing of AssetData depend on their own equals and
     * hashCode.
     */
    AssetNetwork asset;
    String assetId;
    String videoId;
    VideoNetwork video;
    String videoUsage;
    String title;
    /**
     * season and episode are boxed so that null can mean unset; the wrapper writes null as the
     * marker -1.
     */
    Integer season;
    Integer episode;
    String tvSeriesId;
    String tvSeriesTitle;
    String posterSmallUri;
    String posterLargeUri;
    /**
     * May be null; the wrapper then writes a null name and reads null back.
     */
    AssetType assetType;
    /**
     * Primitive, so it defaults to false and is never null.
     */
    boolean requiresAuthenticationToPlay;

    @Nullable
    public AssetNetwork getAsset() {
        return asset;
    }

    @Nullable
    public AssetType getAssetType() {
        return assetType;
    }

    /**
     * Returns this, so setters chain, for example new AssetData().setAssetId(id).setTitle(title).
     */
    public AssetData setAssetType(AssetType assetType) {
        this.assetType = assetType;
        return this;
    }

    public AssetData setAsset(AssetNetwork asset) {
        this.asset = asset;
        return this;
    }

    public String getAssetId() {
        return assetId;
    }

    public AssetData setAssetId(String assetId) {
        this.assetId = assetId;
        return this;
    }

    public String getVideoId() {
        return videoId;
    }

    public AssetData setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public VideoNetwork getVideo() {
        return video;
    }

    public AssetData setVideo(VideoNetwork video) {
        this.video = video;
        return this;
    }

    public String getVideoUsage() {
        return videoUsage;
    }

    public AssetData setVideoUsage(String videoUsage) {
        this.videoUsage = videoUsage;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AssetData setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean requiresAuthenticationToPlay() {
        return requiresAuthenticationToPlay;
    }

    /**
     * This setter shares its name with the getter above and is told apart only by its boolean
     * parameter; it also returns this.
     */
    public AssetData requiresAuthenticationToPlay(boolean requiresAuthenticationToPlay) {
        this.requiresAuthenticationToPlay = requiresAuthenticationToPlay;
        return this;
    }

    /**
     * May return null; unboxing the result into an int then throws NullPointerException.
     */
    public Integer getSeason() {
        return season;
    }

    public AssetData setSeason(Integer season) {
        this.season = season;
        return this;
    }

    public Integer getEpisode() {
        return episode;
    }

    public AssetData setEpisode(Integer episode) {
        this.episode = episode;
        return this;
    }

    public String getTvSeriesId() {
        return tvSeriesId;
    }

    public AssetData setTvSeriesId(String tvSeriesId) {
        this.tvSeriesId = tvSeriesId;
        return this;
    }

    public String getTvSeriesTitle() {
        return tvSeriesTitle;
    }

    public AssetData setTvSeriesTitle(String tvSeriesTitle) {
        this.tvSeriesTitle = tvSeriesTitle;
        return this;
    }

    public String getPosterSmallUri() {
        return posterSmallUri;
    }

    public AssetData setPosterSmallUri(String posterSmallUri) {
        this.posterSmallUri = posterSmallUri;
        return this;
    }

    public String getPosterLargeUri() {
        return posterLargeUri;
    }

    public AssetData setPosterLargeUri(String posterLargeUri) {
        this.posterLargeUri = posterLargeUri;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AssetData)) return false;

        AssetData assetData = (AssetData) o;

        // The form a != null ? !a.equals(b) : b != null rejects when exactly one side is null or
        // when the values differ.
        if (getAsset() != null ? !getAsset().equals(assetData.getAsset()) : assetData.getAsset() != null)
            return false;

        if (getAssetId() != null ? !getAssetId().equals(assetData.getAssetId()) : assetData.getAssetId() != null)
            return false;

        if (getVideoId() != null ? !getVideoId().equals(assetData.getVideoId()) : assetData.getVideoId() != null)
            return false;

        if (getVideo() != null ? !getVideo().equals(assetData.getVideo()) : assetData.getVideo() != null)
            return false;

        if (getVideoUsage() != null ? !getVideoUsage().equals(assetData.getVideoUsage()) : assetData.getVideoUsage() != null)
            return false;

        if (getTitle() != null ? !getTitle().equals(assetData.getTitle()) : assetData.getTitle() != null)
            return false;

        if (getSeason() != null ? !getSeason().equals(assetData.getSeason()) : assetData.getSeason() != null)
            return false;

        if (getEpisode() != null ? !getEpisode().equals(assetData.getEpisode()) : assetData.getEpisode() != null)
            return false;

        if (getTvSeriesId() != null ? !getTvSeriesId().equals(assetData.getTvSeriesId()) : assetData.getTvSeriesId() != null)
            return false;

        if (getTvSeriesTitle() != null ? !getTvSeriesTitle().equals(assetData.getTvSeriesTitle()) : assetData.getTvSeriesTitle() != null)
            return false;

        if (getPosterSmallUri() != null ? !getPosterSmallUri().equals(assetData.getPosterSmallUri()) : assetData.getPosterSmallUri() != null)
            return false;

        if (getPosterLargeUri() != null ? !getPosterLargeUri().equals(assetData.getPosterLargeUri()) : assetData.getPosterLargeUri() != null)
            return false;

        // Enum constants are single instances, so equals here is an identity test.
        if (getAssetType() != null ? !getAssetType().equals(assetData.getAssetType()) : assetData.getAssetType() != null)
            return false;

        return requiresAuthenticationToPlay() == assetData.requiresAuthenticationToPlay();
    }

    @Override
    public int hashCode() {
        int result = getAsset() != null ? getAsset().hashCode() : 0;
        result = 31 * result + (getAssetId() != null ? getAssetId().hashCode() : 0);
        result = 31 * result + (getVideoId() != null ? getVideoId().hashCode() : 0);
        result = 31 * result + (getVideo() != null ? getVideo().hashCode() : 0);
        result = 31 * result + (getVideoUsage() != null ? getVideoUsage().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSeason() != null ? getSeason().hashCode() : 0);
        result = 31 * result + (getEpisode() != null ? getEpisode().hashCode() : 0);
        result = 31 * result + (getTvSeriesId() != null ? getTvSeriesId().hashCode() : 0);
        result = 31 * result + (getTvSeriesTitle() != null ? getTvSeriesTitle().hashCode() : 0);
        result = 31 * result + (getPosterSmallUri() != null ? getPosterSmallUri().hashCode() : 0);
        result = 31 * result + (getPosterLargeUri() != null ? getPosterLargeUri().hashCode() : 0);
        result = 31 * result + (getAssetType() != null ? getAssetType().hashCode() : 0);
        // true adds 1 and false adds 0.
        result = 31 * result + (requiresAuthenticationToPlay() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AssetData{" +
                "asset=" + asset +
                ", assetId='" + assetId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", video=" + video +
                ", videoUsage='" + videoUsage + '\'' +
                ", title='" + title + '\'' +
                ", season=" + season +
                ", episode=" + episode +
                ", tvSeriesId='" + tvSeriesId + '\'' +
                ", tvSeriesTitle='" + tvSeriesTitle + '\'' +
                ", posterSmallUri='" + posterSmallUri + '\'' +
                ", posterLargeUri='" + posterLargeUri + '\'' +
                ", assetType='" + assetType + '\'' +
                ", requiresAuthenticationToPlay=" + requiresAuthenticationToPlay +
                '}';
    }
}
