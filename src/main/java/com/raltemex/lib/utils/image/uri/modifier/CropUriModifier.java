/*
 * Appends a crop path segment to an image URI, choosing width, height or both by comparing the
 * crop code against the Dimension flags. It is one link in a modifier chain: modify() receives the
 * URI produced by the previous modifier and returns a new one. It leaves the URI unchanged when
 * the code matches no case.
 */
package com.raltemex.lib.utils.image.uri.modifier;

import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.raltemex.lib.utils.image.Dimension;

import java.util.Locale;

/**
 * Crops image by width and height.
 */

public class CropUriModifier implements UriModifier {

    private static final String FORMAT_WIDTH = "crop=%dx";
    private static final String FORMAT_HEIGHT = "crop=x%d";
    private static final String FORMAT_WIDTH_HEIGHT = "crop=%dx%d";

    private final int crop;
    private final int width;
    private final int height;

    public CropUriModifier(int crop, int width, int height) {
        this.crop = crop;
        this.width = width;
        this.height = height;
    }

    @CheckResult
    @NonNull
    private Uri appendCrop(@NonNull Uri uri) {
        String cropSegment = null;

        // 3: width and height, 1: width only, 2: height only
        if (crop == (Dimension.WIDTH | Dimension.HEIGHT)) {
            // The combined code 3 is checked first. Example: crop 3 with width 300 and height 200
            // gives crop=300x200, crop 1 gives crop=300x, and crop 0 appends nothing.
            cropSegment = String.format(Locale.ENGLISH, FORMAT_WIDTH_HEIGHT, width, height);
        } else if (crop == Dimension.WIDTH) {
            cropSegment = String.format(Locale.ENGLISH, FORMAT_WIDTH, width);
        } else if (crop == Dimension.HEIGHT) {
            cropSegment = String.format(Locale.ENGLISH, FORMAT_HEIGHT, height);
        }

        if (cropSegment != null) {
            return uri.buildUpon().appendEncodedPath(cropSegment).build();
        }
        return uri;
    }

    @Override
    @CheckResult
    @NonNull
    public Uri modify(@NonNull Uri uri) {
        return appendCrop(uri);
    }
}
