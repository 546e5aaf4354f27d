/*
 * Builds a lookup once in the constructor, from three-letter language codes to locales made from
 * the platform's two-letter ISO language list. It uses that lookup to turn a code into a language
 * name shown in the device display locale. Unknown codes come back unchanged instead of failing.
 */
package com.raltemex.lib.utils.language;

import androidx.annotation.Nullable;

import com.raltemex.lib.utils.LocaleCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleUtils {

    /**
     * Keyed by getISO3Language() of each locale; the values carry only a language, with no
     * country.
     */
    private final Map<String, Locale> localesMap;

    public LocaleUtils() {
        localesMap = new HashMap<>();
        initLocales();
    }


    private void initLocales() {
        final String[] languages = Locale.getISOLanguages();
        for (String code : languages) {
            // Skip the unknown language code "zz"
            if (!"zz".equalsIgnoreCase(code)) {
                Locale loc = new Locale(code);
                localesMap.put(loc.getISO3Language(), loc);
            }
        }
    }


    /**
     * Example with a Polish display locale: "pol" gives "polski", which is returned as "Polski".
     * Null and empty names are returned as they are.
     */
    public String getCapitalizeDisplayName(@Nullable String isoLanguage) {
        final String name = getDisplayName(isoLanguage);
        if (name == null || name.isEmpty()) {
            return name;
        }
        final Locale locale = getDeviceDefaultLocale();

        return name.substring(0, 1).toUpperCase(locale) + name.substring(1).toLowerCase(locale);
    }


    public Locale getDeviceDefaultLocale() {
        return LocaleCompat.getDefaultDisplayLocale();
    }


    /**
     * A null or unmapped code finds no locale, so the input itself is returned, null included.
     */
    public String getDisplayName(@Nullable String isoLanguage) {
        final Locale locale = getLocale(isoLanguage);
        if (locale == null) {
            return isoLanguage;
        }
        return locale.getDisplayLanguage(LocaleCompat.getDefaultDisplayLocale());
    }


    public Locale getLocale(String iso3) {
        return localesMap.get(iso3);
    }
}
