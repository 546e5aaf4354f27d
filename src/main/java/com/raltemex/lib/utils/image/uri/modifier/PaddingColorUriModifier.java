/*
 * Appends a padColor path segment carrying the configured color to an image URI, or returns the
 * URI unchanged when the color is null or empty.
 */
package com.raltemex.lib.utils.image.uri.modifier;

import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Modifies required color of padding in the image URI.
 */
public class PaddingColorUriModifier implements UriModifier {

    private static final String FORMAT_COLOR = "padColor=%s";

    private final String color;

    public PaddingColorUriModifier(@Nullable String color) {
        this.color = color;
    }

    @CheckResult
    @NonNull
    private Uri appendPaddingColor(@NonNull Uri uri) {
        if (color == null || color.length() == 0) {
            return uri;
        }

        // Example: color ffffff appends padColor=ffffff. No existing segment is looked for, so
        // applying this to a URI that already has one adds a second.
        String segment = String.format(Locale.ENGLISH, FORMAT_COLOR, color);
        return uri.buildUpon()
                  .appendEncodedPath(segment)
                  .build();
    }

    @Override
    @CheckResult
    @NonNull
    public Uri modify(@NonNull Uri uri) {
        return appendPaddingColor(uri);
    }
}
