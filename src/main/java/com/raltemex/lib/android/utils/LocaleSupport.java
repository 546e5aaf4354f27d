/*
 * Publishes the supported locale codes as one shared public array.
 */
package com.raltemex.lib.android.utils;

public final class LocaleSupport {

    /**
     * Locale codes.
     */
    public static final String[] SUPPORTED_LOCALES = {"en"};

}
