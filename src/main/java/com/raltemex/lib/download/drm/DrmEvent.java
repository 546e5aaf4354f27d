package com.raltemex.lib.download.drm;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * An immutable representation of a DRM event, covering both status and error callbacks.
 */
abstract class DrmEvent {

    /**
     * Status type of the event, see {@link DrmStatusType}.
     */
    @Nullable
    public abstract String statusType();

    /**
     * Error type of the event, see {@link ClassicDrmErrorType}.
     */
    @Nullable
    public abstract String errorType();

    /**
     * Textual description of the event.
     */
    @Nullable
    public abstract String message();


    /**
     * Every field starts as null. build() accepts any combination, including none set.
     */
    @NonNull
    public static Builder builder() {
        return new AutoValue_DrmEvent.Builder();
    }

    /**
     * Each setter returns the builder so calls can be chained before build().
     */
    public abstract static class Builder {
        public abstract Builder statusType(@Nullable String statusType);

        public abstract Builder errorType(@Nullable String errorType);

        public abstract Builder message(@Nullable String message);

        public abstract DrmEvent build();
    }
}
