package com.raltemex.app.feature.player.lib.metadata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.app.data.model.playback.PlaybackUrlData;
import com.raltemex.app.feature.log.factory.constants.DrmType;
import com.raltemex.app.feature.log.factory.constants.PlaybackType;
import com.raltemex.app.feature.log.factory.constants.StreamingProtocol;
import com.raltemex.app.feature.player.lib.tracks.audio.selection.LanguageFilter;
import com.raltemex.lib.pojo.asset.AssetType;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;
import com.raltemex.lib.utils.TextUtils;
import com.utils.checks.NullChecks;

import org.parceler.Parcel;

/**
 * A container for the playback, media, cast, asset and logging data needed during playback.
 */
@Parcel
public class Metadata {

    PlaybackSettings playbackSettings;
    MediaInfo mediaInfo;
    CastSettings castSettings;
    AssetData assetData;
    LogSettings logSettings;

    /**
     * All five parts start non-null and the streaming check starts enabled. Everything else keeps
     * its default until set.
     */
    public Metadata() {
        playbackSettings = new PlaybackSettings();
        mediaInfo = new MediaInfo();
        castSettings = new CastSettings();
        assetData = new AssetData();
        logSettings = new LogSettings();
        playbackSettings.setStreamingCheckEnabled(true);
    }

    /**
     * Sets all video url related information.
     *
     * @param playbackUrlData to extract metadata from
     * @return {@code this}
     */
    public Metadata setPlaybackUrl(@NonNull PlaybackUrlData playbackUrlData) {
        // Only session id, uri, encoding, asset id and video usage change. The license request and
        // key id in mediaInfo keep whatever they held before.
        playbackSettings.setSessionId(playbackUrlData.sessionId);
        mediaInfo.setUri(playbackUrlData.url).setEncoding(playbackUrlData.encoding);
        assetData.setAssetId(playbackUrlData.assetId).setVideoUsage(playbackUrlData.videoUsage);
        return this;
    }

    /**
     * Gets name of a player used for playback.
     *
     * @return name of a player used for playback
     */
    public String getPlayerName() {
        return logSettings.getPlayerName();
    }

    /**
     * Sets name of a player used for playback.
     *
     * @param playerName - name of the player used for playback
     */
    public void setPlayerName(@NonNull String playerName) {
        logSettings.setPlayerName(playerName);
    }

    /**
     * Sets current subtitles.
     *
     * @param subtitles - current subtitles
     */
    public void setCurrentSubtitles(String subtitles) {
        playbackSettings.setCurrentSubtitles(subtitles);
    }

    /**
     * Sets current subtitles track ID.
     *
     * @param subtitlesId - current subtitles track ID
     */
    public void setCurrentSubtitlesId(String subtitlesId) {
        playbackSettings.setCurrentSubtitlesId(subtitlesId);
    }

    public PlaybackSettings playbackSettings() {
        return playbackSettings;
    }

    public MediaInfo mediaInfo() {
        return mediaInfo;
    }

    /**
     * True only for the exact encoding "mpd_widevine_modular". A null encoding gives false,
     * because equals is called on the literal.
     */
    public boolean isModular() {
        return "mpd_widevine_modular".equals(NullChecks.checkNotNull(mediaInfo, "mediaInfo == null can not extract encoding data").getEncoding());
    }

    public CastSettings castSettings() {
        return castSettings;
    }

    public AssetData assetData() {
        return assetData;
    }

    public LogSettings logSettings() {
        return logSettings;
    }

    /**
     * Gets asset ID of current asset.
     *
     * @return asset ID of current asset
     */
    @Nullable
    public String getAssetId() {
        if (assetData == null) return null;
        return assetData.getAssetId();
    }

    /**
     * Gets video ID of current video.
     *
     * @return video ID of current video
     */
    @Nullable
    public String getVideoId() {
        if (assetData == null) return null;
        return assetData.getVideoId();
    }

    /**
     * Gets session ID of current video play session.
     *
     * @return session ID of current video play session
     */
    @Nullable
    public String getSessionId() {
        if (playbackSettings == null) return null;
        return playbackSettings.getSessionId();
    }

    /**
     * Gets playback type of current session.
     *
     * @return playback type of current session
     */
    @NonNull
    public String getPlaybackType() {
        // A null playbackSettings counts as streaming, so this never returns null.
        if (playbackSettings != null && playbackSettings.isDownloadPlayback()) {
            return PlaybackType.OFFLINE.name();
        }
        return PlaybackType.STREAMING.name();
    }

    /**
     * Gets video usage of current video.
     *
     * @return video usage of current video
     */
    @NonNull
    public String getVideoUsage() {
        // Any usage other than "trailer", including null, is reported as "main".
        if (assetData != null && "trailer".equals(assetData.getVideoUsage())) {
            return "trailer";
        }
        return "main";
    }

    /**
     * Gets streaming protocol used to encode currently playing video.
     *
     * @return streaming protocol used to encode currently playing video
     */
    @Nullable
    public String getStreamingProtocol() {
        if (mediaInfo == null) return null;
        String encoding = mediaInfo.getEncoding();
        if (encoding == null) return null;
        // Encodings not listed give null. Keep this switch and the one in getDrm in step, so each
        // encoding gets both a protocol and a DRM type. For example, "mpd_playready" gives DASH
        // here and PLAYREADY there.
        switch (encoding) {
            case "hls_clear":
            case "hls_fairplay":
                return StreamingProtocol.HLS.name();
            case "mpd_widevine_modular":
            case "mpd_playready":
            case "mpd_clear":
                return StreamingProtocol.DASH.name();
            case "iss_clear":
            case "iss_playready":
                return StreamingProtocol.SMOOTH_STREAMING.name();
            case "widevine_classic":
                return StreamingProtocol.WV_CLASSIC.name();
        }
        return null;
    }

    /**
     * Gets DRM type of currently playing video.
     *
     * @return DRM type of currently playing video
     */
    @Nullable
    public String getDrm() {
        if (mediaInfo == null) return null;
        String encoding = mediaInfo.getEncoding();
        if (encoding == null) return null;
        // The clear encodings of every protocol map to CLEAR, and an unknown encoding gives null.
        switch (encoding) {
            case "hls_clear":
            case "mpd_clear":
            case "iss_clear":
                return DrmType.CLEAR.name();
            case "hls_fairplay":
                return DrmType.FAIRPLAY.name();
            case "mpd_widevine_modular":
                return DrmType.WV_MODULAR.name();
            case "widevine_classic":
                return DrmType.WV_CLASSIC.name();
            case "mpd_playready":
            case "iss_playready":
                return DrmType.PLAYREADY.name();
        }
        return null;
    }

    /**
     * Gets asset's season number.
     *
     * @return asset's season number
     */
    @Nullable
    public Integer getAssetSeasonNumber() {
        if (assetData == null) return null;
        return assetData.getSeason();
    }

    /**
     * Gets asset's episode number.
     *
     * @return asset's episode number
     */
    @Nullable
    public Integer getAssetEpisodeNumber() {
        if (assetData == null) return null;
        return assetData.getEpisode();
    }

    /**
     * Gets asset's type.
     *
     * @return asset's type
     */
    @Nullable
    public AssetType getAssetType() {
        if (assetData == null) return null;
        AssetNetwork asset = assetData.getAsset();
        // The type on the full asset wins over the separately stored asset type, which is used
        // only when no asset is set.
        if (asset != null) {
            return asset.type;
        } else {
            return assetData.getAssetType();
        }
    }

    /**
     * Gets asset's title.
     *
     * @return asset's title
     */
    @Nullable
    public String getAssetTitle() {
        if (assetData == null) return null;
        return assetData.getTitle();
    }

    /**
     * Gets asset's section.
     *
     * @return asset's section
     */
    @Nullable
    public String getAssetSection() {
        if (assetData != null) {
            AssetNetwork asset = assetData.getAsset();
            if (asset != null) {
                return asset.section;
            }
        }
        return null;
    }

    /**
     * Gets current ID of subtitles used for playback.
     *
     * @return current ID of subtitles
     */
    @Nullable
    public String currentSubtitlesId() {
        if (playbackSettings == null) return null;
        return playbackSettings.currentSubtitlesId();
    }

    /**
     * Gets current subtitles used for playback.
     *
     * @return current subtitles
     */
    @Nullable
    public String currentSubtitles() {
        if (playbackSettings == null) return null;
        return playbackSettings.currentSubtitles();
    }

    /**
     * Gets current audio language.
     *
     * @return current audio language
     */
    @Nullable
    public String getAssetAudioLanguage() {
        if (assetData == null) return null;
        VideoNetwork video = assetData.getVideo();
        if (video == null) return null;
        return video.audioLanguage();
    }

    /**
     * Gets video based on videoID within {@link AssetNetwork}.
     *
     * @return {@link VideoNetwork} of current video
     */
    @Nullable
    public VideoNetwork getPredefinedVideoById() {
        // Unlike the guarded getters above, this assumes assetData is non-null. A null or empty
        // video id, or a missing asset, gives null.
        AssetNetwork asset = assetData.getAsset();
        String videoId = assetData.getVideoId();
        if (!TextUtils.isEmpty(videoId) && asset != null) {
            return asset.findVideo(videoId, null);
        }
        return null;
    }

    /**
     * Gets the video of {@link AssetNetwork} for the current video usage.
     *
     * @return {@link VideoNetwork} of current video
     */
    @Nullable
    public VideoNetwork getPredefinedVideoByType() {
        // This also assumes assetData is non-null. A null usage or a missing asset gives null.
        String videoUsage = assetData.getVideoUsage();
        AssetNetwork asset = assetData.getAsset();
        if (videoUsage != null && asset != null) {
            return asset.getVideoByUsage(videoUsage);
        }
        return null;
    }

    /**
     * Gets {@link AssetNetwork}'s video by provided language.
     *
     * @return {@link VideoNetwork} of current video
     */
    @Nullable
    public VideoNetwork getVideoByLanguage(@Nullable LanguageFilter filter) {
        // Only main videos are matched by language, so trailers and a null usage give null without
        // looking at the filter's language.
        if (assetData == null || filter == null || !"main".equals(assetData.getVideoUsage())) {
            return null;
        }
        String language = filter.language;
        AssetNetwork asset = assetData.getAsset();
        if (language == null || asset == null) {
            return null;
        }

        // The first video whose language equals the filter's exactly (case-sensitive) wins, in the
        // order getVideosByUsage returns them.
        for (VideoNetwork network : asset.getVideosByUsage("main")) {
            if (language.equals(network.language)) {
                return network;
            }
        }
        return null;
    }

    /**
     * Tells whether current video is played from downloaded video.
     *
     * @return {@code true} if current video is played from downloaded video, {@code false} otherwise
     */
    public boolean isDownloadPlayback() {
        return playbackSettings != null && playbackSettings.isDownloadPlayback();
    }

    /**
     * Downloads always report a single audio. Otherwise the result is true when more than one
     * video shares the current usage; two "main" videos give true and one gives false. This
     * assumes assetData is non-null.
     */
    public boolean hasMultipleAudios() {
        if (isDownloadPlayback()) {
            return false;
        }
        String videoUsage = assetData.getVideoUsage();
        if (videoUsage != null) {
            AssetNetwork asset = assetData.getAsset();
            if (asset != null && asset.getVideosByUsage(videoUsage).size() > 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gets current video based on videoId in {@link AssetNetwork}.
     *
     * @return {@link VideoNetwork} of current video, {@code null} if not present in {@link AssetNetwork}
     */
    @Nullable
    public VideoNetwork getVideo() {
        // This assumes assetData is non-null. No asset gives null, and a non-empty video id is
        // preferred for the lookup.
        AssetNetwork asset = assetData.getAsset();
        if (asset == null) {
            return null;
        }
        String videoId = assetData.getVideoId();
        if (!TextUtils.isEmpty(videoId)) {
            return asset.findVideo(videoId, null);
        }
        return asset.findVideo(assetData.getVideoUsage(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Metadata metadata = (Metadata) o;

        // Compares all five parts. MediaInfo equality ignores the key id, so metadata that differs
        // only there compares equal.
        if (playbackSettings != null ? !playbackSettings.equals(metadata.playbackSettings) : metadata.playbackSettings != null)
            return false;
        if (mediaInfo != null ? !mediaInfo.equals(metadata.mediaInfo) : metadata.mediaInfo != null)
            return false;
        if (castSettings != null ? !castSettings.equals(metadata.castSettings) : metadata.castSettings != null)
            return false;
        if (assetData != null ? !assetData.equals(metadata.assetData) : metadata.assetData != null)
            return false;
        return logSettings != null ? logSettings.equals(metadata.logSettings) : metadata.logSettings == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five parts as equals with the usual 31 multiplier, so equal objects
        // keep equal hashes.
        int result = playbackSettings != null ? playbackSettings.hashCode() : 0;
        result = 31 * result + (mediaInfo != null ? mediaInfo.hashCode() : 0);
        result = 31 * result + (castSettings != null ? castSettings.hashCode() : 0);
        result = 31 * result + (assetData != null ? assetData.hashCode() : 0);
        result = 31 * result + (logSettings != null ? logSettings.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Metadata{" +
                "playbackSettings=" + playbackSettings +
                ", mediaInfo=" + mediaInfo +
                ", castSettings=" + castSettings +
                ", assetData=" + assetData +
                ", logSettings=" + logSettings +
                '}';
    }

}
