/*
 * Sets a format path segment on an image URI, replacing the first existing one or appending a new
 * one. modify() does nothing for a null or empty format. Otherwise hasFormatSegment() decides
 * between replaceFormat(), which rewrites the encoded path in place, and appendFormat(), which
 * adds a segment at the end.
 */
package com.raltemex.lib.utils.image.uri.modifier;

import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sets image format
 */
public class ImageFormatUriModifier implements UriModifier {

    private static final String FORMAT_APPEND = "format=%s";
    private static final String FORMAT_REPLACE = "/format=%s";

    /**
     * Matches only lowercase letters after format=, so a segment such as /format=PNG is not
     * detected and a second segment is appended.
     */
    private static final Pattern REGEX_FORMAT = Pattern.compile("/format=[a-z]+");

    private final String format;

    public ImageFormatUriModifier(@Nullable String format) {
        this.format = format;
    }

    @CheckResult
    @NonNull
    private Uri appendFormat(@NonNull Uri uri) {
        String segment = String.format(Locale.ENGLISH, FORMAT_APPEND, format);
        return uri.buildUpon()
                  .appendEncodedPath(segment)
                  .build();
    }

    @CheckResult
    @NonNull
    private Uri appendImageFormat(@NonNull Uri uri) {
        if (format == null || format.length() == 0) {
            return uri;
        }

        if (hasFormatSegment(uri)) {
            uri = replaceFormat(uri);
        } else {
            uri = appendFormat(uri);
        }

        return uri;
    }

    @CheckResult
    private boolean hasFormatSegment(@NonNull Uri uri) {
        Matcher matcher = REGEX_FORMAT.matcher(uri.getPath());
        return matcher.find();
    }

    @CheckResult
    @NonNull
    private Uri replaceFormat(@NonNull Uri uri) {
        String segment = String.format(Locale.ENGLISH, FORMAT_REPLACE, format);
        // Example: encoded path /img/format=png with format webp becomes /img/format=webp; the
        // leading slash in FORMAT_REPLACE restores the one the pattern consumed.
        String newPath = REGEX_FORMAT.matcher(uri.getEncodedPath()).replaceFirst(segment);
        return uri.buildUpon().encodedPath(newPath).build();
    }

    @Override
    @CheckResult
    @NonNull
    public Uri modify(@NonNull Uri uri) {
        return appendImageFormat(uri);
    }
}
