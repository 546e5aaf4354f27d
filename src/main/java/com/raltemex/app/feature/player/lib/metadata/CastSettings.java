/*
 * Value object with two optional language strings and a resume position. Each accessor pair is
 * fluent: the no-argument form reads the field, and the one-argument form sets it and returns this
 * for chaining.
 */
package com.raltemex.app.feature.player.lib.metadata;

import androidx.annotation.Nullable;

import org.parceler.Parcel;

/**
 * Parceler serializes it through CastSettings$$Parcelable, which calls the implicit no-argument
 * constructor.
 */
@Parcel
public class CastSettings {

    String audioLanguage;

    String subtitlesLanguage;

    /**
     * Defaults to 0 when never set.
     */
    long resumePosition;

    @Nullable
    public String audioLanguage() {
        return audioLanguage;
    }

    public CastSettings audioLanguage(@Nullable String audioLanguage) {
        this.audioLanguage = audioLanguage;
        return this;
    }

    @Nullable
    public String subtitlesLanguage() {
        return subtitlesLanguage;
    }

    public CastSettings subtitlesLanguage(@Nullable String subtitlesLanguage) {
        this.subtitlesLanguage = subtitlesLanguage;
        return this;
    }

    public long resumePosition() {
        return resumePosition;
    }

    public CastSettings resumePosition(long resumePosition) {
        this.resumePosition = resumePosition;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a CastSettings, unlike the
        // instanceof checks in AssetData and LogSettings.
        if (o == null || getClass() != o.getClass()) return false;

        CastSettings that = (CastSettings) o;

        if (resumePosition != that.resumePosition) return false;
        if (audioLanguage != null ? !audioLanguage.equals(that.audioLanguage) : that.audioLanguage != null)
            return false;
        return subtitlesLanguage != null ? subtitlesLanguage.equals(that.subtitlesLanguage) : that.subtitlesLanguage == null;

    }

    @Override
    public int hashCode() {
        int result = audioLanguage != null ? audioLanguage.hashCode() : 0;
        result = 31 * result + (subtitlesLanguage != null ? subtitlesLanguage.hashCode() : 0);
        // Folds the 64-bit position into an int by XOR of its high and low halves, as
        // Long.hashCode does; a position of 5 has a high half of 0, so it adds 5.
        result = 31 * result + (int) (resumePosition ^ (resumePosition >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "CastSettings{" +
                "audioLanguage='" + audioLanguage + '\'' +
                ", subtitlesLanguage='" + subtitlesLanguage + '\'' +
                ", resumePosition=" + resumePosition +
                '}';
    }
}
