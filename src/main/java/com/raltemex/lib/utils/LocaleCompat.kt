/*
 * Picks a default Locale for display or for formatting, limited to supported languages. If the
 * default's language isn't supported, it falls back to a system locale that matches the first
 * supported language, and then to English.
 */
package com.raltemex.lib.utils

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.raltemex.lib.android.utils.LocaleSupport
import java.util.Locale

object LocaleCompat {
    private fun getDefaultLocale(category: String): Locale {
        // The category string must match a Locale.Category constant name, because valueOf throws
        // on anything else.
        return Locale.getDefault(Locale.Category.valueOf(category))
    }

    @JvmStatic
    fun getDefaultDisplayLocale(): Locale {
        return getSupportedDefaultLocale("DISPLAY")
    }

    @JvmStatic
    fun getDefaultFormatLocale(): Locale {
        return getSupportedDefaultLocale("FORMAT")
    }

    private fun getSupportedDefaultLocale(category: String): Locale {
        val defaultLocale = getDefaultLocale(category)
        for (supportedLanguage in LocaleSupport.SUPPORTED_LOCALES) {
            if (supportedLanguage == defaultLocale.language) {
                return defaultLocale
            }
        }
        // Reached only when the JVM default's language is unsupported. For example, if the default
        // is "xx" and the supported list starts with "de", this returns the first system locale
        // whose language is "de", keeping that locale's region.
        val localeList = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        val defaultSupportedLanguage = LocaleSupport.SUPPORTED_LOCALES[0]
        for (i in 0 until localeList.size()) {
            val locale = localeList[i]
            if (locale != null && locale.language == defaultSupportedLanguage) {
                return locale
            }
        }
        return Locale.ENGLISH
    }
}
