package com.raltemex.lib.utils

import java.util.Locale

/**
 * Checks whether represented locale has Polish language code
 */
fun Locale.isPolish() = isO3Language == "pol"
