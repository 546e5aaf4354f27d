/*
 * An immutable value describing one background change: the image url, an optional transition
 * colour, the delay before drawing and an alpha of 0 to 255. The delay is in milliseconds, since
 * it reaches Handler.postDelayed. Instances come only from Builder, which newBuilder can seed from
 * an existing request so that single fields can be changed. equals and hashCode cover all four
 * fields.
 */
package com.raltemex.lib.leanback.ui.background;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import t.q.c.i;

public class UpdateRequest {

    private final String url;
    private final String transitionHexColor;
    /**
     * Defaults to 0 when not set, which means the task is posted with no delay.
     */
    private final long transitionDelay;
    /**
     * Defaults to 0 when the builder never sets it; the 0 to 255 range is only annotated, never
     * checked.
     */
    private final int alphaChannel;

    @IntRange(from = 0, to = 255)
    public int alphaChannel() {
        return alphaChannel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdateRequest that = (UpdateRequest) o;

        if (transitionDelay != that.transitionDelay) return false;
        if (Float.compare(that.alphaChannel, alphaChannel) != 0) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return !(transitionHexColor != null ? !transitionHexColor.equals(that.transitionHexColor) : that.transitionHexColor != null);

    }

    public long getTransitionDelay() {
        return transitionDelay;
    }

    @Nullable
    public String getTransitionHexColor() {
        return transitionHexColor;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (transitionHexColor != null ? transitionHexColor.hashCode() : 0);
        // Folds the 64-bit delay into 32 bits by xoring its high and low halves, the same formula
        // Long.hashCode uses.
        result = 31 * result + (int) (transitionDelay ^ (transitionDelay >>> 32));
        result = 31 * result + (alphaChannel != +0.0f ? Float.floatToIntBits(alphaChannel) : 0);
        return result;
    }

    /**
     * Returns a builder pre-filled from this request. For example,
     * request.newBuilder().transitionDelay(500).build() keeps the url, colour and alpha and
     * changes only the delay.
     */
    @NonNull
    public Builder newBuilder() {
        return new Builder(this);
    }

    private UpdateRequest(Builder builder) {
        this.url = builder.url;
        this.transitionHexColor = builder.transitionHexColor;
        this.transitionDelay = builder.transitionDelay;
        this.alphaChannel = builder.alphaChannel;
    }

    public static class Builder {
        private String url;
        private String transitionHexColor;
        private long transitionDelay;
        private int alphaChannel;

        public Builder() {
        }

        public Builder alphaChannel(@IntRange(from = 0, to = 255) int alphaChannel) {
            this.alphaChannel = alphaChannel;
            return this;
        }

        public UpdateRequest build() {
            i.d(url, "url");

            return new UpdateRequest(this);
        }

        public Builder transitionDelay(long transitionDelay) {
            // Zero and positive values are accepted; a negative delay such as -1 throws
            // IllegalArgumentException and leaves the stored value unchanged.
            if (transitionDelay < 0) {
                throw new IllegalArgumentException("Transition delay should be positive number");
            }

            this.transitionDelay = transitionDelay;
            return this;
        }

        public Builder transitionHexColor(@Nullable String transitionHexColor) {
            this.transitionHexColor = transitionHexColor;
            return this;
        }

        public Builder url(@NonNull String url) {
            i.d(url, "url");

            this.url = url;
            return this;
        }

        /**
         * Copy constructor behind newBuilder. It copies all four fields, so a rebuilt request
         * differs only in the fields set afterwards.
         */
        public Builder(UpdateRequest request) {
            this.url = request.url;
            this.transitionHexColor = request.transitionHexColor;
            this.transitionDelay = request.transitionDelay;
            this.alphaChannel = request.alphaChannel();
        }
    }
}
