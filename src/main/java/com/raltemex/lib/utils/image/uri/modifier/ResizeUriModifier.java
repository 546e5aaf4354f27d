/*
 * Appends a size path segment to an image URI from the width and height it was given, picking the
 * pattern by comparing the resize code against the Dimension flags. Unlike crop and padding, the
 * segment has no name= prefix. Any code other than 1, 2 or 3 leaves the URI unchanged.
 */
package com.raltemex.lib.utils.image.uri.modifier;

import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.raltemex.lib.utils.image.Dimension;

import java.util.Locale;

/**
 * Modifies image size.
 */
public class ResizeUriModifier implements UriModifier {

    private static final String FORMAT_WIDTH = "%dx";
    private static final String FORMAT_HEIGHT = "x%d";
    private static final String FORMAT_WIDTH_HEIGHT = "%dx%df";

    private final int resize;
    private final int width;
    private final int height;

    public ResizeUriModifier(int resize, int width, int height) {
        this.resize = resize;
        this.width = width;
        this.height = height;
    }

    @CheckResult
    @NonNull
    private Uri appendSizeSegment(@NonNull Uri uri) {
        String sizeSegment = null;

        // Example: resize 1 with width 200 gives 200x, and resize 2 with height 150 gives x150.
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        if (resize == (Dimension.WIDTH | Dimension.HEIGHT)) {
            // Resize by both width and height
            sizeSegment = String.format(Locale.ENGLISH, FORMAT_WIDTH_HEIGHT, width, height);
        } else if (resize == Dimension.WIDTH) {
            // Resize by width only
            sizeSegment = String.format(Locale.ENGLISH, FORMAT_WIDTH, width);
        } else if (resize == Dimension.HEIGHT) {
            // Resize by height only
            sizeSegment = String.format(Locale.ENGLISH, FORMAT_HEIGHT, height);
        }

        if (sizeSegment != null) {
            return uri.buildUpon().appendEncodedPath(sizeSegment).build();
        }
        return uri;
    }

    @Override
    @CheckResult
    @NonNull
    public Uri modify(@NonNull Uri uri) {
        return appendSizeSegment(uri);
    }
}
