/*
 * Holds the immutable values reported when playback starts, built through the nested Builder. The
 * Builder takes amounts with a TimeUnit and converts them to the unit each field stores:
 * milliseconds for position, whole seconds for duration and fractional seconds for startup time.
 * The private constructor leaves the Builder as the only way to create an event. equals and
 * hashCode cover all five fields.
 */
package com.raltemex.lib.player.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer.util.Assertions;

import java.util.concurrent.TimeUnit;

@SuppressWarnings({"WeakerAccess", "unused", "SimplifiableIfStatement"})
public final class PlaybackStartEvent {

    /**
     * Current playback position in milliseconds.
     */
    private final long currentPosition;
    /**
     * Playback duration in seconds.
     */
    private final long duration;
    /**
     * Video startup time in seconds.
     */
    private final float startupTime;
    /**
     * Current bitrate.
     */
    @Nullable
    private final Float bitrate;
    /**
     * Bandwidth capping limit.
     */
    private final long bandwidthCapping;

    public final long getCurrentPosition() {
        return currentPosition;
    }

    public final long getDuration() {
        return duration;
    }

    public final float getStartupTime() {
        return startupTime;
    }

    @Nullable
    public final Float getBitrate() {
        return bitrate;
    }

    public final long getBandwidthCapping() {
        return bandwidthCapping;
    }

    private PlaybackStartEvent(long currentPosition, long duration, float startupTime,
                               @Nullable Float bitrate, long bandwidthCapping) {
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.startupTime = startupTime;
        this.bitrate = bitrate;
        this.bandwidthCapping = bandwidthCapping;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PlaybackStartEvent that = (PlaybackStartEvent) o;

        if (currentPosition != that.currentPosition) {
            return false;
        }
        if (duration != that.duration) {
            return false;
        }
        // Float.compare is used rather than != so that two NaN startup times count as equal and
        // 0.0 differs from -0.0.
        if (Float.compare(that.startupTime, startupTime) != 0) {
            return false;
        }
        if (bandwidthCapping != that.bandwidthCapping) {
            return false;
        }
        // bitrate is nullable: two null bitrates are equal, but a null and a non-null bitrate are
        // not.
        return bitrate != null ? bitrate.equals(that.bitrate) : that.bitrate == null;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XOR of its high and low 32 bits, then mixed in with
        // factor 31.
        int result = (int) (currentPosition ^ (currentPosition >>> 32));
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        // Both +0.0f and -0.0f compare equal to +0.0f here and hash to 0, which is allowed even
        // though equals tells them apart.
        result = 31 * result + (startupTime != +0.0f ? Float.floatToIntBits(startupTime) : 0);
        result = 31 * result + (bitrate != null ? bitrate.hashCode() : 0);
        result = 31 * result + (int) (bandwidthCapping ^ (bandwidthCapping >>> 32));
        return result;
    }

    // Unset fields stay at 0, and bitrate stays null. Each build call copies the current values
    // into a new event.
    @SuppressWarnings({"MissingBuilderMethod", "UnusedReturnValue"})
    public static final class Builder {
        private long currentPosition;
        private long duration;
        private float startupTime;
        private Float bitrate;
        private long bandwidthCapping;

        public final Builder currentPosition(long currentPosition, @NonNull TimeUnit unit) {
            Assertions.checkNotNull(unit, "unit == null");
            // A null unit fails before any field changes. toMillis truncates, so 2500 microseconds
            // become 2 ms.
            this.currentPosition = unit.toMillis(currentPosition);
            return this;
        }

        public final Builder duration(long duration, @NonNull TimeUnit unit) {
            Assertions.checkNotNull(unit, "unit == null");
            // toSeconds truncates, so 90500 ms is stored as 90 seconds.
            this.duration = unit.toSeconds(duration);
            return this;
        }

        public final Builder startupTime(long startupTime, @NonNull TimeUnit unit) {
            Assertions.checkNotNull(unit, "unit == null");
            // The value is converted to whole milliseconds first, then divided as a float: 1500 ms
            // gives 1.5f. Anything below a millisecond is lost.
            this.startupTime = (float) unit.toMillis(startupTime) / 1000;
            return this;
        }

        public final Builder bitrate(@Nullable Float bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public final void bandwidthCapping(long bandwidthCapping) {
            this.bandwidthCapping = bandwidthCapping;
        }

        public final PlaybackStartEvent build() {
            return new PlaybackStartEvent(currentPosition, duration, startupTime, bitrate, bandwidthCapping);
        }
    }
}
