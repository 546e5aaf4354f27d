package com.raltemex.lib.singleplayer.exoPlayer

import java.util.Locale

/**
 * Display names of ISO 639 language codes, in the device language.
 */
object LanguageNames {

    /**
     * Null for a null or blank code, and for a code the platform has no name for.
     */
    fun localizedName(languageCode: String?): String? {
        if (languageCode.isNullOrBlank()) return null
        val locale = Locale.forLanguageTag(languageCode)
        return locale.getDisplayLanguage(Locale.getDefault())
            .takeIf { it.isNotEmpty() && !it.equals(languageCode, ignoreCase = true) }
            ?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}
