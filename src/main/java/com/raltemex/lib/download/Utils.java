/*
 * Returns the value unchanged, or throws NullPointerException whose message is the string form of
 * the given message.
 */
package com.raltemex.lib.download;

import android.support.annotation.Nullable;

class Utils {
    public static <T> T checkNotNull(T obj, @Nullable Object message) {
        if (obj == null) throw new NullPointerException(String.valueOf(message));
        return obj;
    }
}
