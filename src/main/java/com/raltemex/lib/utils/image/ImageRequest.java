/*
 * Holds an immutable set of image-loading options (link, resize, crop and padding codes, padding
 * and progress colors, an optional Glide BitmapTransformation and three flags), assembled through
 * the nested Builder and copied into final fields by the private constructor. Callers chain
 * Builder setters in any order and finish with build(), and each build() yields a new instance. A
 * shared EMPTY instance stands for a request with no link, and isEmpty() treats it, a null link
 * and an empty link alike.
 */
package com.raltemex.lib.utils.image;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Objects;

public class ImageRequest {

    /**
     * Built from a bare Builder, so link is null, every int is 0, the transformation is null and
     * every flag is false; isEmpty() returns true for it by identity as well as by its null link.
     */
    public static final ImageRequest EMPTY = new ImageRequest.Builder().build();

    private final String link;

    private final int resize;
    private final int crop;
    private final int padding;

    private final String paddingColor;
    @Nullable
    private final BitmapTransformation transformation;
    private final String progressColor;

    private final boolean desaturate;
    private final boolean noOverlay;

    private final boolean disableTransform;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            ImageRequest that = (ImageRequest) o;
            // Compares link, resize, crop, padding, both colors, desaturate and noOverlay;
            // transformation and disableTransform take no part, so two requests differing only in
            // those are equal and share a hash code.
            return this.resize == that.resize && this.crop == that.crop && this.padding == that.padding && this.desaturate == that.desaturate && this.noOverlay == that.noOverlay && Objects.equals(this.link, that.link) && Objects.equals(this.paddingColor, that.paddingColor) && Objects.equals(this.progressColor, that.progressColor);
        } else {
            return false;
        }
    }

    public int getCrop() {
        return this.crop;
    }

    public boolean getDesaturate() {
        return this.desaturate;
    }

    @Nullable
    public String getLink() {
        return this.link;
    }

    public boolean getNoOverlay() {
        return this.noOverlay;
    }

    public int getPadding() {
        return this.padding;
    }

    @Nullable
    public String getPaddingColor() {
        return this.paddingColor;
    }

    @Nullable
    public String getProgressColor() {
        return this.progressColor;
    }

    public int getResize() {
        return this.resize;
    }

    @Nullable
    public BitmapTransformation getTransformation() {
        return this.transformation;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals() compares, keeping equal requests on equal hash codes.
        return Objects.hash(new Object[]{this.link, this.resize, this.crop, this.padding, this.paddingColor, this.progressColor, this.desaturate, this.noOverlay});
    }

    public boolean isEmpty() {
        // Example: a request built with link("") is empty even though it is a distinct object from
        // EMPTY.
        return this == EMPTY || this.link == null || this.link.length() == 0;
    }

    public boolean isTransformDisabled() {
        return this.disableTransform;
    }

    /**
     * Copies each Builder field once; later Builder calls do not change an instance already built.
     */
    private ImageRequest(Builder builder) {
        this.link = builder.link;
        this.resize = builder.resize;
        this.crop = builder.crop;
        this.padding = builder.padding;
        this.paddingColor = builder.padColor;
        this.progressColor = builder.progressColor;
        this.transformation = builder.transformation;
        this.disableTransform = builder.disableTransform;
        this.desaturate = builder.desaturate;
        this.noOverlay = builder.noOverlay;
    }

    public static class Builder {

        private String link;
        private int resize;
        private int crop;
        private int padding;
        private String padColor;
        private String progressColor;
        private BitmapTransformation transformation;
        /**
         * Boxed but never null: each starts as false and the setters assign unboxed booleans, so
         * unboxing into the primitive fields in the constructor cannot fail.
         */
        private Boolean disableTransform = false;
        private Boolean desaturate = false;
        private Boolean noOverlay = false;

        public Builder() {
        }

        /**
         * May be called repeatedly; each call snapshots the current Builder state into a new
         * request.
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }

        public ImageRequest.Builder crop(int crop) {
            this.crop = crop;
            return this;
        }

        public ImageRequest.Builder destaturate(boolean desaturate) {
            this.desaturate = desaturate;
            return this;
        }

        public ImageRequest.Builder disableTransform(boolean disableTransform) {
            this.disableTransform = disableTransform;
            return this;
        }

        public ImageRequest.Builder link(@Nullable String link) {
            this.link = link;
            return this;
        }

        public ImageRequest.Builder noOverlay(boolean noOverlay) {
            this.noOverlay = noOverlay;
            return this;
        }

        public ImageRequest.Builder padding(int padding) {
            this.padding = padding;
            return this;
        }

        public ImageRequest.Builder paddingColor(@Nullable String color) {
            this.padColor = color;
            return this;
        }

        public ImageRequest.Builder progressColor(@Nullable String progressColor) {
            this.progressColor = progressColor;
            return this;
        }

        public ImageRequest.Builder resize(int resize) {
            this.resize = resize;
            return this;
        }

        public ImageRequest.Builder transformation(@Nullable BitmapTransformation glideTransformation) {
            this.transformation = glideTransformation;
            return this;
        }
    }
}
