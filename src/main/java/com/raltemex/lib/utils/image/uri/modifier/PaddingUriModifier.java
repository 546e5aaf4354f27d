/*
 * Appends a pad path segment to an image URI, sized by width, height or both according to the
 * padding code compared against the Dimension flags. As a chain link, modify() returns the URI
 * unchanged for any code other than 1, 2 or 3.
 */
package com.raltemex.lib.utils.image.uri.modifier;

import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.raltemex.lib.utils.image.Dimension;

import java.util.Locale;

/**
 * Sets padding for the image URI.
 */
public class PaddingUriModifier implements UriModifier {

    private static final String FORMAT_WIDTH = "pad=%dx";
    private static final String FORMAT_HEIGHT = "pad=x%d";
    private static final String FORMAT_WIDTH_HEIGHT = "pad=%dx%d";

    private final int padding;
    private final int width;
    private final int height;

    public PaddingUriModifier(int padding, int width, int height) {
        this.padding = padding;
        this.width = width;
        this.height = height;
    }

    @CheckResult
    @NonNull
    private Uri appendPadding(@NonNull Uri uri) {
        String paddingSegment = null;

        // 3: width and height, 1: width only, 2: height only
        if (padding == (Dimension.WIDTH | Dimension.HEIGHT)) {
            // Example: padding 3 with width 400 and height 300 gives pad=400x300; padding 2 with
            // the same sizes gives pad=x300.
            paddingSegment = String.format(Locale.ENGLISH, FORMAT_WIDTH_HEIGHT, width, height);
        } else if (padding == Dimension.WIDTH) {
            paddingSegment = String.format(Locale.ENGLISH, FORMAT_WIDTH, width);
        } else if (padding == Dimension.HEIGHT) {
            paddingSegment = String.format(Locale.ENGLISH, FORMAT_HEIGHT, height);
        }

        // The segment is added without encoding, so the '=' stays literal in the path.
        if (paddingSegment != null) {
            return uri.buildUpon().appendEncodedPath(paddingSegment).build();
        }
        return uri;
    }

    @Override
    @CheckResult
    @NonNull
    public Uri modify(@NonNull Uri uri) {
        return appendPadding(uri);
    }
}
