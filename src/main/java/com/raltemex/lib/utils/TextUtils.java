/*
 * Static, null-tolerant helpers for character sequences. isBlank and nullIfEmpty both build on
 * isEmpty, and join concatenates elements with a separator between them.
 */
package com.raltemex.lib.utils;

import androidx.annotation.Nullable;

public final class TextUtils {

    private TextUtils() {

    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(@Nullable CharSequence str) {
        // Uses String.trim, which strips characters up to the space character, so "\t \n" counts
        // as blank.
        return str == null || isEmpty(str.toString().trim());
    }

    /**
     * Returns null if str is empty, returns str otherwise.
     */
    @Nullable
    public static <T extends CharSequence> T nullIfEmpty(@Nullable T str) {
        return isEmpty(str)
            ? null
            : str;
    }

    /**
     * For example, join(", ", [a, b, c]) gives "a, b, c". No elements give "", and a null element
     * is appended as "null".
     */
    public static String join(CharSequence separator, Iterable<?> elements) {
        final StringBuilder sb = new StringBuilder();
        boolean firstElement = true;
        for (final Object element : elements) {
            if (firstElement) {
                firstElement = false;
            } else {
                sb.append(separator);
            }
            sb.append(element);
        }
        return sb.toString();
    }
}
