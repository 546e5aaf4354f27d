/*
 * Value object holding two logging flags and a player name, with setters that return this so calls
 * chain.
 */
package com.raltemex.app.feature.player.lib.metadata;

import org.parceler.Parcel;

/**
 * Parceler handles it through LogSettings$$Parcelable, which needs the implicit no-argument
 * constructor.
 */
@Parcel
public class LogSettings {

    boolean isPlaybackLoggingEnabled;
    boolean isPlaybackStateLoggingEnabled;
    String playerName;

    public boolean isPlaybackLoggingEnabled() {
        return isPlaybackLoggingEnabled;
    }

    public LogSettings setPlaybackLoggingEnabled(boolean playbackLoggingEnabled) {
        this.isPlaybackLoggingEnabled = playbackLoggingEnabled;
        return this;
    }

    public boolean isPlaybackStateLoggingEnabled() {
        return isPlaybackStateLoggingEnabled;
    }

    public LogSettings setPlaybackStateLoggingEnabled(boolean playbackStateLoggingEnabled) {
        isPlaybackStateLoggingEnabled = playbackStateLoggingEnabled;
        return this;
    }

    public String getPlayerName() {
        return playerName;
    }

    public LogSettings setPlayerName(String playerName) {
        this.playerName = playerName;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance pass the type check; the name then matches when both
        // are null or equals agrees.
        if (!(o instanceof LogSettings)) return false;

        LogSettings that = (LogSettings) o;

        if (isPlaybackLoggingEnabled() != that.isPlaybackLoggingEnabled()) return false;
        if (isPlaybackStateLoggingEnabled() != that.isPlaybackStateLoggingEnabled()) return false;
        return getPlayerName() != null ? getPlayerName().equals(that.getPlayerName()) : that.getPlayerName() == null;
    }

    @Override
    public int hashCode() {
        // Combines the two flags as 1 or 0 and the name hash, multiplying by 31 between steps.
        // Both flags true and a null name give 1, then 31*1+1 = 32, then 31*32+0 = 992.
        int result = (isPlaybackLoggingEnabled() ? 1 : 0);
        result = 31 * result + (isPlaybackStateLoggingEnabled() ? 1 : 0);
        result = 31 * result + (getPlayerName() != null ? getPlayerName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Quotes playerName, so a null name prints as 'null'.
        return "LogSettings{" +
                "isPlaybackLoggingEnabled=" + isPlaybackLoggingEnabled +
                ", isPlaybackStateLoggingEnabled=" + isPlaybackStateLoggingEnabled +
                ", playerName='" + playerName + '\'' +
                '}';
    }
}
