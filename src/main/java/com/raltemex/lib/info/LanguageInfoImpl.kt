/*
 * Reads the language from LanguageManager once, at construction, and stores that value.
 */
package com.raltemex.lib.info

import com.raltemex.lib.utils.language.LanguageManager

class LanguageInfoImpl(
    val languageManager: LanguageManager
): LanguageInfo() {

    override val language: String = languageManager.language
}
