/*
 * Picks the language code the app should use. It returns the device display locale's three-letter
 * ISO language code when that language is supported, and otherwise the default locale's code.
 * LocaleUtils supplies the device locale on every call, so the result follows changes to the
 * device setting without rebuilding the manager.
 */
package com.raltemex.lib.utils.language;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageManager {

    private static final Locale ENGLISH = new Locale("eng");
    private static final Locale POLISH = new Locale("pol");

    private final LocaleUtils localeUtils;
    private final List<Locale> supportedLocales;
    private final Locale defaultLocale;

    public LanguageManager(LocaleUtils localeUtils, List<Locale> supportedLocales, Locale defaultLocale) {
        this.localeUtils = localeUtils;
        this.supportedLocales = supportedLocales;
        this.defaultLocale = defaultLocale;
    }

    /**
     * Supports English and Polish, and falls back to English.
     */
    public static LanguageManager createDefault(LocaleUtils localeUtils) {
        return new LanguageManager(localeUtils, Arrays.asList(ENGLISH, POLISH), ENGLISH);
    }

    /**
     * Compares only the three-letter language code, so country and variant are ignored: pl_PL and
     * plain pl both count as "pol".
     */
    private boolean isLanguageSupported(Locale locale) {
        for (final Locale supportedLocale : supportedLocales) {
            if (supportedLocale.getISO3Language().equals(locale.getISO3Language())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns supported language
     *
     * @return Locale ISO3 code
     */
    public String getLanguage() {
        // Example: a de_DE device gives "deu", which is not in the default list, so "eng" is
        // returned.
        final Locale deviceLocale = localeUtils.getDeviceDefaultLocale();
        return isLanguageSupported(deviceLocale)
                ? deviceLocale.getISO3Language()
                : defaultLocale.getISO3Language();
    }

}
