/*
 * Holds the options a player needs to set up playback: cast, download and streaming-check flags,
 * start and resume behaviour, a session id, the subtitle selection and a preferred language from a
 * deep link. The fields are package-private and the class carries Parceler's annotation, so the
 * PlaybackSettings$$Parcelable wrapper in this package reads and writes them directly, bypassing
 * the setters. That wrapper's read calls the implicit no-argument constructor, so adding a
 * constructor with parameters also requires declaring one without. Most setters return this, so a
 * settings object can be built in one chained expression.
 */
package com.raltemex.app.feature.player.lib.metadata;

import androidx.annotation.Nullable;

import org.parceler.Parcel;

/**
 * Contains information required for playback setup.
 */

@Parcel
public class PlaybackSettings {


    /**
     * Package-private so the Parcelable wrapper can assign fields without setters; its write and
     * read must list every field here.
     */
    boolean isCastedPlayback;
    boolean isDownloadPlayback;
    boolean isStreamingCheckEnabled;
    /**
     * String fields start as null, and their getters return null until set.
     */
    String sessionId;
    String currentSubtitles;
    String currentSubtitlesId;
    String deepLinkPreferredLanguage;
    boolean startFromBeginning;
    boolean forceResume;
    boolean canBePlayedBySP;

    public boolean isCastedPlayback() {
        return isCastedPlayback;
    }

    /**
     * Returns this so calls can be chained, like the other setters that return PlaybackSettings.
     */
    public PlaybackSettings setCastedPlayback(boolean castedPlayback) {
        isCastedPlayback = castedPlayback;
        return this;
    }

    public boolean isDownloadPlayback() {
        return isDownloadPlayback;
    }

    public PlaybackSettings setDownloadPlayback(boolean downloadPlayback) {
        isDownloadPlayback = downloadPlayback;
        return this;
    }

    public boolean isStreamingCheckEnabled() {
        return isStreamingCheckEnabled;
    }

    public PlaybackSettings setStreamingCheckEnabled(boolean streamingCheckEnabled) {
        isStreamingCheckEnabled = streamingCheckEnabled;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public PlaybackSettings setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String currentSubtitles() {
        return currentSubtitles;
    }

    public PlaybackSettings setCurrentSubtitles(String currentSubtitles) {
        this.currentSubtitles = currentSubtitles;
        return this;
    }

    public String currentSubtitlesId() {
        return currentSubtitlesId;
    }

    public PlaybackSettings setCurrentSubtitlesId(String subtitlesId) {
        currentSubtitlesId = subtitlesId;
        return this;
    }

    @Nullable
    public String getDeepLinkPreferredLanguage() {
        return deepLinkPreferredLanguage;
    }

    /**
     * This setter, setStartFromBeginning and setForceResume return void, so they cannot be part of
     * a setter chain.
     */
    public void setDeepLinkPreferredLanguage(@Nullable String deepLinkPreferredLanguage) {
        this.deepLinkPreferredLanguage = deepLinkPreferredLanguage;
    }

    public boolean isStartFromBeginning() {
        return startFromBeginning;
    }

    public void setStartFromBeginning(boolean startFromBeginning) {
        this.startFromBeginning = startFromBeginning;
    }

    public boolean isForceResume() {
        return forceResume;
    }

    public void setForceResume(boolean forceResume) {
        this.forceResume = forceResume;
    }

    public boolean canBePlayedBySP() {
        return canBePlayedBySP;
    }

    public PlaybackSettings setCanBePlayedBySP(boolean canBePlayedBySP) {
        this.canBePlayedBySP = canBePlayedBySP;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, so an instance of a subclass is never equal to a plain
        // PlaybackSettings.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlaybackSettings that = (PlaybackSettings) o;

        if (isCastedPlayback != that.isCastedPlayback) return false;
        if (isDownloadPlayback != that.isDownloadPlayback) return false;
        if (isStreamingCheckEnabled != that.isStreamingCheckEnabled) return false;
        if (startFromBeginning != that.startFromBeginning) return false;
        if (forceResume != that.forceResume) return false;
        if (canBePlayedBySP != that.canBePlayedBySP) return false;
        // Strings count as equal when both are null or equals holds; the comparison covers
        // sessionId, currentSubtitles and deepLinkPreferredLanguage.
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null)
            return false;
        if (currentSubtitles != null ? !currentSubtitles.equals(that.currentSubtitles) : that.currentSubtitles != null)
            return false;
        return deepLinkPreferredLanguage != null ? deepLinkPreferredLanguage.equals(that.deepLinkPreferredLanguage) : that.deepLinkPreferredLanguage == null;

    }

    @Override
    public int hashCode() {
        // Combines the same nine fields that equals compares, multiplying by 31 at each step, so
        // equal objects get equal hashes. For example, with all flags false and all strings null
        // the result is 0, and with only canBePlayedBySP true it is 1.
        int result = (isCastedPlayback ? 1 : 0);
        result = 31 * result + (isDownloadPlayback ? 1 : 0);
        result = 31 * result + (isStreamingCheckEnabled ? 1 : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (currentSubtitles != null ? currentSubtitles.hashCode() : 0);
        result = 31 * result + (deepLinkPreferredLanguage != null ? deepLinkPreferredLanguage.hashCode() : 0);
        result = 31 * result + (startFromBeginning ? 1 : 0);
        result = 31 * result + (forceResume ? 1 : 0);
        result = 31 * result + (canBePlayedBySP ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the same nine fields; string values are in single quotes, and a null prints as
        // null.
        return "PlaybackSettings{" +
                "isCastedPlayback=" + isCastedPlayback +
                ", isDownloadPlayback=" + isDownloadPlayback +
                ", isStreamingCheckEnabled=" + isStreamingCheckEnabled +
                ", sessionId='" + sessionId + '\'' +
                ", currentSubtitles='" + currentSubtitles + '\'' +
                ", deepLinkPreferredLanguage='" + deepLinkPreferredLanguage + '\'' +
                ", startFromBeginning=" + startFromBeginning +
                ", forceResume=" + forceResume +
                ", canBePlayedBySP=" + canBePlayedBySP +
                '}';
    }
}
