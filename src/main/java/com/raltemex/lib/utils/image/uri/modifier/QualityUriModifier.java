/*
 * Sets a q path segment on an image URI for quality 1 to 100, replacing the first existing
 * /q=<digits> segment or appending a new one. A quality of 0 returns the URI untouched, so it
 * neither adds a segment nor removes one already present.
 */
package com.raltemex.lib.utils.image.uri.modifier;

import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Modifies quality parameter in the image URI.
 */
public class QualityUriModifier implements UriModifier {

    private static final String SEGMENT_APPEND_QUALITY = "q=%d";
    private static final String SEGMENT_REPLACE_QUALITY = "/q=%d";

    private static final Pattern REGEX_QUALITY = Pattern.compile("/q=[0-9]+");

    private final int quality;

    public QualityUriModifier(@IntRange(from = 0, to = 100) int quality) {
        this.quality = quality;
    }

    @CheckResult
    @NonNull
    private Uri appendQuality(@NonNull Uri uri) {
        // Example: /img with quality 75 becomes /img/q=75.
        String qualitySegment = String.format(Locale.ENGLISH, SEGMENT_APPEND_QUALITY, quality);
        return uri.buildUpon().appendEncodedPath(qualitySegment).build();
    }

    @CheckResult
    private boolean hasQualitySegment(@NonNull Uri uri) {
        Matcher matcher = REGEX_QUALITY.matcher(uri.getPath());
        return matcher.find();
    }

    @CheckResult
    @NonNull
    private Uri replaceQuality(@NonNull Uri uri) {
        String segment = String.format(Locale.ENGLISH, SEGMENT_REPLACE_QUALITY, quality);
        // Example: encoded path /img/q=80 with quality 50 becomes /img/q=50; the slash in
        // SEGMENT_REPLACE_QUALITY puts back the one the pattern consumed.
        String newPath = REGEX_QUALITY.matcher(uri.getEncodedPath()).replaceFirst(segment);
        return uri.buildUpon().encodedPath(newPath).build();
    }

    @Override
    @CheckResult
    @NonNull
    public Uri modify(@NonNull Uri uri) {
        if (quality == 0) {
            return uri;
        }
        return hasQualitySegment(uri) ? replaceQuality(uri) : appendQuality(uri);
    }
}
