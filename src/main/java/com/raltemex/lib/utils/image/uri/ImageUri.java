package com.raltemex.lib.utils.image.uri;

import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.utils.image.uri.modifier.ColorBlendModifier;
import com.raltemex.lib.utils.image.uri.modifier.CropUriModifier;
import com.raltemex.lib.utils.image.uri.modifier.DesaturateModifier;
import com.raltemex.lib.utils.image.uri.modifier.ImageFormatUriModifier;
import com.raltemex.lib.utils.image.uri.modifier.NoOverlayModifier;
import com.raltemex.lib.utils.image.uri.modifier.PaddingColorUriModifier;
import com.raltemex.lib.utils.image.uri.modifier.PaddingUriModifier;
import com.raltemex.lib.utils.image.uri.modifier.QualityUriModifier;
import com.raltemex.lib.utils.image.uri.modifier.ResizeUriModifier;
import com.raltemex.lib.utils.image.uri.modifier.UriModifierChain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

/**
 * Image URI builder based on the passed configuration. The final URI can be obtained by calling {@link
 * #buildUri()}.
 */
public class ImageUri {

    /**
     * Holds either the parsed link or Uri.EMPTY. The modifiers only run on it in buildUpon().
     */
    @NonNull
    private final Uri uri;
    private final UriModifierChain chain;

    /**
     * Builds image URI based on the provided parameters
     *
     * @return URI with modified parameters or {@link Uri#EMPTY URI} if no link has been specified in the builder.
     */
    @CheckResult
    @NonNull
    public Uri buildUri() {
        // The identity check works because the constructor assigns the Uri.EMPTY constant itself.
        // Skipping the chain keeps segments such as "format=webp" from being added to an empty
        // URI.
        if (uri == Uri.EMPTY) {
            return uri;
        }
        return chain.execute(uri);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageUri imageUri = (ImageUri) o;
        return uri.equals(imageUri.uri) &&
                Objects.equals(chain, imageUri.chain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, chain);
    }

    private ImageUri(Builder builder) {
        // Only a null or zero-length link maps to Uri.EMPTY. Any other string, including blanks,
        // is parsed.
        uri = builder.link != null && builder.link.length() > 0 ? Uri.parse(builder.link) : Uri.EMPTY;

        // Each modifier appends or replaces a path segment on the previous result, so segments
        // come out in this order. For example, quality 80, resize 1 and width 300 give
        // ".../q=80/300x/format=webp" before the last three modifiers run.
        chain = new UriModifierChain.Builder()
                .add(new QualityUriModifier(builder.quality))
                .add(new ResizeUriModifier(builder.resize, builder.width, builder.height))
                .add(new CropUriModifier(builder.crop, builder.width, builder.height))
                .add(new PaddingUriModifier(builder.padding, builder.width, builder.height))
                .add(new PaddingColorUriModifier(builder.paddingColor))
                .add(new ImageFormatUriModifier(builder.format))
                .add(new ColorBlendModifier(builder.blendColor, builder.blendOpacity))
                .add(new DesaturateModifier(builder.desaturate))
                .add(new NoOverlayModifier(builder.noOverlay))
                .build();
    }

    /**
     * Source retention only. format() accepts any string, not just these constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Format {
        String FORMAT_WEBP = "webp";
        String FORMAT_JPG = "jpg";
        String FORMAT_PNG = "png";
    }

    public static class Builder {

        @Nullable
        private String link;

        /**
         * 0 is the default, and QualityUriModifier then adds no q segment.
         */
        private int quality;
        private int resize;
        private int crop;
        private int padding;
        private String paddingColor;
        /**
         * Width and height are shared by resize, crop and padding. Left at 0, a resize of 1 yields
         * the segment "0x".
         */
        private int width;
        private int height;

        /**
         * Defaults to webp, so a format segment is present unless format() is given null or an
         * empty string.
         */
        private String format = Format.FORMAT_WEBP;
        /**
         * Passed to ColorBlendModifier unchanged, including null.
         */
        private String blendColor = null;
        private Integer blendOpacity = null;

        private boolean desaturate = false;
        private boolean noOverlay = false;

        public ImageUri build() {
            return new ImageUri(this);
        }

        /**
         * Sets blending color(and opacity) over the image.
         * @param blendColor hex color to blend over the pixels.
         * @param blendOpacity percent of opacity for given {@code blendColor}
         * @return builder
         */
        public ImageUri.Builder colorBlend(@Nullable String blendColor, @IntRange(from = 0, to = 100)
                                               @Nullable Integer blendOpacity) {
            // The 0 to 100 range on blendOpacity is only annotated, not checked at runtime here.
            this.blendColor = blendColor;
            this.blendOpacity = blendOpacity;
            return this;
        }

        /**
         * Setup cropping parameters to pass in the image URI. Cropping can be setup by width or height or a combination
         * of width + height.
         *
         * @param crop 1 for width, 2 for height, 3 for width and height; any other value skips cropping.
         * @return builder
         */
        public ImageUri.Builder crop(int crop) {
            this.crop = crop;
            return this;
        }

        /**
         * Requests a desaturated image.
         *
         * @param desaturate if image will be desaturated.
         * @return builder
         */
        public ImageUri.Builder desaturate(boolean desaturate) {
            this.desaturate = desaturate;
            return this;
        }

        /**
         * Setup image format parameter in the image URI. Defaults to 'webp'; a null or empty format leaves the URI
         * without a format parameter.
         *
         * @param format image format as WebP, Jpeg or PNG.
         * @return builder
         */
        public ImageUri.Builder format(String format) {
            this.format = format;
            return this;
        }

        /**
         * Setup required height for image.
         *
         * @param height desired height of image.
         * @return builder
         */
        public ImageUri.Builder height(@IntRange(from = 0) int height) {
            // @IntRange is only a lint hint, and this throw enforces the bound at runtime. 0 is
            // accepted.
            if (height < 0) {
                throw new IllegalArgumentException("height < 0");
            }
            this.height = height;
            return this;
        }

        /**
         * Sets a link for building the URI. If link is null or has 0 length, the build() method will return {@link
         * Uri#EMPTY}.
         *
         * @param link link
         * @return builder
         */
        public ImageUri.Builder link(@Nullable String link) {
            this.link = link;
            return this;
        }

        /**
         * Requests the image without edge overlays.
         *
         * @param noOverlay if overlays should be removed
         * @return builder
         */
        public ImageUri.Builder noOverlay(boolean noOverlay) {
            this.noOverlay = noOverlay;
            return this;
        }

        /**
         * Setups 'transparent background' padding for image and its size. For no 'transparent background' just omit
         * padding parameter.
         *
         * @param padding 1 for width, 2 for height, 3 for width and height; any other value skips padding.
         * @return builder
         */
        public ImageUri.Builder padding(int padding) {
            this.padding = padding;
            return this;
        }

        /**
         * Setups 'solid' background color instead of 'transparent background' for image which is bigger then view
         * bounds. For definition of 'solid' background color rather use HEX value, which can remove side artifacts.
         * A null or empty color leaves the URI without a padding color. Can also accept 'transparent' parameter.
         *
         * @param color color as a hexadecimal or transparent, double HEX (ARGB) or half HEX (RGB)
         * @return builder
         */
        public ImageUri.Builder paddingColor(@Nullable String color) {
            this.paddingColor = color;
            return this;
        }

        /**
         * Setup required quality of the image.
         *
         * If the input parameter is <code>0</code> the quality query parameter won't be present in the final URI
         * so the request would return the default quality.
         *
         * @param quality quality ranged from 0 to 100. Value of 0 is considered to be invalid and would result in
         *                the quality query parameter being omitted in the final URI.
         * @return builder
         */
        public ImageUri.Builder quality(@IntRange(from = 0, to = 100) int quality) {
            // Both bounds are checked at runtime. 0 passes and means the q segment is left out.
            if (quality < 0) {
                throw new IllegalArgumentException("quality < 0");
            }
            if (quality > 100) {
                throw new IllegalArgumentException("quality > 100");
            }
            this.quality = quality;
            return this;
        }

        /**
         * Setup requred resize in the image URI. Resize can be setup by width or height or a combination of width +
         * height.
         *
         * @param resize 1 for width, 2 for height, 3 for width and height; any other value skips resizing.
         * @return builder
         */
        public ImageUri.Builder resize(int resize) {
            this.resize = resize;
            return this;
        }

        /**
         * Setup required width for image.
         *
         * @param width desired width of image.
         * @return builder
         */
        public ImageUri.Builder width(@IntRange(from = 0) int width) {
            // 0 passes. Only negative widths are rejected.
            if (width < 0) {
                throw new IllegalArgumentException("width < 0");
            }
            this.width = width;
            return this;
        }
    }
}
