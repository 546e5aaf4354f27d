/*
 * Holds one playback stream description that Gson fills from JSON, with each field bound to a
 * snake_case key by its SerializedName annotation. It is marked for Parceler so it can travel in
 * an Android Parcel. Fields are package-private, so the Parcelable wrapper in the same package
 * reads and assigns them directly. Setters return the same instance for chaining, and equals,
 * hashCode and toString all cover the same eleven fields.
 */
package com.raltemex.app.data.model.playback;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PlaybackUrl {

    /**
     * Known values for the encoding field. Nothing in this class checks encoding against them, so
     * setEncoding and JSON parsing keep whatever string they are given.
     */
    public static final String ENCODING_HLS_CLEAR = "hls_clear";
    public static final String ENCODING_HLS_FAIRPLAY = "hls_fairplay";
    public static final String ENCODING_ISS_PLAYREADY = "iss_playready";
    public static final String ENCODING_WIDEVINE_CLASSIC = "widevine_classic";
    public static final String ENCODING_IRDETO_CAS = "irdeto_cas";
    public static final String ENCODING_ISS_CLEAR = "iss_clear";
    public static final String ENCODING_MPD_WIDEVINE_MODULAR = "mpd_widevine_modular";
    public static final String ENCODING_MPD_PLAYREADY = "mpd_playready";
    public static final String ENCODING_MPD_CLEAR = "mpd_clear";
    /**
     * Kept package-private, not private, because the Parcelable wrapper reads and writes each
     * field by name. Renaming a field means changing its write and read lines there too, while the
     * JSON key stays tied to SerializedName.
     */
    @SerializedName(value = "url")
    @Nullable
    String url;
    /**
     * Stays 0.0 when the JSON has no duration key, since nothing else assigns it during parsing.
     */
    @SerializedName(value = "duration")
    float duration;
    @SerializedName(value = "encoding")
    @Nullable
    String encoding;
    /**
     * Filled from the JSON key key_id, so the Java name and the wire name differ, as they also do
     * for license_server below.
     */
    @SerializedName(value = "key_id")
    @Nullable
    String playReadyKeyId;
    @SerializedName(value = "packaging_task_id")
    @Nullable
    String packagingTaskId;
    /**
     * Stays false when the JSON has no airplay_allowed key.
     */
    @SerializedName(value = "airplay_allowed")
    boolean airplayAllowed;
    @SerializedName(value = "asset_id")
    @Nullable
    String assetId;
    @SerializedName(value = "usage")
    @Nullable
    String usage;
    @SerializedName(value = "language")
    @Nullable
    String language;
    @SerializedName(value = "session_id")
    @Nullable
    String sessionId;
    @SerializedName(value = "license_server")
    @Nullable
    String playReadyLicenseServer;

    @Nullable
    public String getEncoding() {
        return encoding;
    }

    /**
     * Returns this so calls chain, e.g. new
     * PlaybackUrl().setUrl(u).setEncoding(ENCODING_MPD_CLEAR).
     */
    public PlaybackUrl setEncoding(@Nullable String encoding) {
        this.encoding = encoding;
        return this;
    }

    @Nullable
    public String getUsage() {
        return usage;
    }

    public PlaybackUrl setUsage(@Nullable String usage) {
        this.usage = usage;
        return this;
    }

    public boolean isAirplayAllowed() {
        return airplayAllowed;
    }

    @Nullable
    public String getAssetId() {
        return assetId;
    }

    public float getDuration() {
        return duration;
    }

    @Nullable
    public String getPlayReadyKeyId() {
        return playReadyKeyId;
    }

    @Nullable
    public String getPackagingTaskId() {
        return packagingTaskId;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    @Nullable
    public String getPlayReadyLicenseServer() {
        return playReadyLicenseServer;
    }

    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public PlaybackUrl setAirplayAllowed(boolean airplayAllowed) {
        this.airplayAllowed = airplayAllowed;
        return this;
    }

    public PlaybackUrl setAssetId(@Nullable String assetId) {
        this.assetId = assetId;
        return this;
    }

    /**
     * Takes an int while the field is a float, and the value is widened on assignment. A call with
     * 90 stores 90.0f, and no fractional value can be set through this method.
     */
    public PlaybackUrl setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public PlaybackUrl setPlayReadyKeyId(@Nullable String playReadyKeyId) {
        this.playReadyKeyId = playReadyKeyId;
        return this;
    }

    public PlaybackUrl setPackagingTaskId(@Nullable String packagingTaskId) {
        this.packagingTaskId = packagingTaskId;
        return this;
    }

    public PlaybackUrl setLanguage(@Nullable String language) {
        this.language = language;
        return this;
    }

    public PlaybackUrl setPlayReadyLicenseServer(@Nullable String playReadyLicenseServer) {
        this.playReadyLicenseServer = playReadyLicenseServer;
        return this;
    }

    public PlaybackUrl setSessionId(@Nullable String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public PlaybackUrl setUrl(@Nullable String url) {
        this.url = url;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass equality, not instanceof, so an instance of a subclass never equals a
        // plain PlaybackUrl.
        if (o == null || getClass() != o.getClass()) return false;

        PlaybackUrl that = (PlaybackUrl) o;

        if (airplayAllowed != that.airplayAllowed) return false;
        // Float.compare is used instead of ==, so two NaN durations count as equal, keeping equals
        // reflexive, while 0.0 and -0.0 count as different.
        if (Float.compare(that.duration, duration) != 0) return false;
        // Each String is compared null-safely: both null counts as equal, exactly one null does
        // not, and otherwise String.equals decides.
        if (assetId != null ? !assetId.equals(that.assetId) : that.assetId != null) return false;
        if (encoding != null ? !encoding.equals(that.encoding) : that.encoding != null)
            return false;
        if (playReadyKeyId != null ? !playReadyKeyId.equals(that.playReadyKeyId) : that.playReadyKeyId != null)
            return false;
        if (packagingTaskId != null ? !packagingTaskId.equals(that.packagingTaskId) : that.packagingTaskId != null)
            return false;
        if (language != null ? !language.equals(that.language) : that.language != null)
            return false;
        if (playReadyLicenseServer != null ? !playReadyLicenseServer.equals(that.playReadyLicenseServer) : that.playReadyLicenseServer != null)
            return false;
        if (usage != null ? !usage.equals(that.usage) : that.usage != null) return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null)
            return false;
        return url != null ? url.equals(that.url) : that.url == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields equals compares in a chain with multiplier 31, so equal objects
        // hash alike. A default instance (false, 0.0 and every string null) adds 0 at each step
        // and hashes to 0.
        int result = (airplayAllowed ? 1 : 0);
        result = 31 * result + (assetId != null ? assetId.hashCode() : 0);
        // A duration of 0.0f adds 0. So does -0.0f, because -0.0f != +0.0f is false. That still
        // agrees with equals, which only needs equal objects to share a hash.
        result = 31 * result + (duration != +0.0f ? Float.floatToIntBits(duration) : 0);
        result = 31 * result + (encoding != null ? encoding.hashCode() : 0);
        result = 31 * result + (playReadyKeyId != null ? playReadyKeyId.hashCode() : 0);
        result = 31 * result + (packagingTaskId != null ? packagingTaskId.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (playReadyLicenseServer != null ? playReadyLicenseServer.hashCode() : 0);
        result = 31 * result + (usage != null ? usage.hashCode() : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes, e.g. assetId='null', so a missing value
        // and the literal text null look the same.
        return "PlaybackUrl{" +
                "airplayAllowed=" + airplayAllowed +
                ", assetId='" + assetId + '\'' +
                ", duration=" + duration +
                ", encoding='" + encoding + '\'' +
                ", playReadyKeyId='" + playReadyKeyId + '\'' +
                ", packagingTaskId='" + packagingTaskId + '\'' +
                ", language='" + language + '\'' +
                ", playReadyLicenseServer='" + playReadyLicenseServer + '\'' +
                ", usage='" + usage + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
