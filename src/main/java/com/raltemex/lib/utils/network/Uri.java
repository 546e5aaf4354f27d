/*
 * Wraps java.net.URI behind a small immutable API, built from a string or an android.net.Uri and
 * converted back through its string form. The constructor is private, and both factories go
 * through parse, so malformed input yields null rather than an instance. Equality, hashing and the
 * string form all come from the wrapped URI.
 */
package com.raltemex.lib.utils.network;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;

/**
 * A parsed URI that works without the Android framework; {@link #toAndroidUri()} converts it.
 */
public final class Uri {

    private final URI uri;

    private Uri(URI uri) {
        this.uri = uri;
    }

    /**
     * Returns null for null or malformed input.
     */
    @Nullable
    public static Uri parse(@Nullable String uriString) {
        if (uriString == null) {
            return null;
        }
        try {
            return new Uri(new URI(uriString));
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public static Uri fromAndroidUri(android.net.Uri androidUri) {
        // A null androidUri throws NullPointerException. A string that java.net.URI rejects
        // returns null through parse.
        return parse(androidUri.toString());
    }

    public android.net.Uri toAndroidUri() {
        return android.net.Uri.parse(uri.toString());
    }

    @Nullable
    public String getScheme() {
        return uri.getScheme();
    }

    @Nullable
    public String getHost() {
        return uri.getHost();
    }

    /**
     * The decoded value of the first query parameter with this name, or null when there is none.
     */
    @Nullable
    public String getQueryParameter(String name) {
        // The raw query keeps its percent escapes, so splitting on & and = happens before
        // decoding. For example, a=1&b=x%26y gives x&y for b.
        String query = uri.getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int separator = pair.indexOf('=');
            // A pair without = is a key with an empty value: ?flag gives "" for flag, while an
            // absent name gives null.
            String key = separator < 0 ? pair : pair.substring(0, separator);
            // Keys are compared after decoding, and with repeated names the first match wins.
            if (decode(key).equals(name)) {
                return separator < 0 ? "" : decode(pair.substring(separator + 1));
            }
        }
        return null;
    }

    private static String decode(String value) {
        try {
            // URLDecoder also turns + into a space.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uri && uri.equals(((Uri) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
