package com.raltemex.lib.singleplayer.exoPlayer

import java.util.HashMap
import java.util.Locale

/**
 * A helper class for caching the language name to ISO 3 char code conversion result.
 *
 * The first caller pays for the conversion to ISO-3 language code. The result is then cached and
 * used on the next calls.
 *
 * @see LanguageCodeConverter.toIso3Language
 */
object LanguageCodeConverter {

  private val cache = HashMap<String, String>()

  /**
   * @return ISO 3 char code or null, if argument is null.
   */
  fun toIso3Language(language: String?): String? {
    if (language == null) return null
    // Every result is cached, so "en" converts to "eng" once; a lookup that throws stores nothing.
    return cache[language] ?: run { Locale(language).isO3Language.also { cache[language] = it } }
  }
}
