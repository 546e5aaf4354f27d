package com.raltemex.lib.pojo.edububble

/**
 * Edu bubble kinds, each with its string value.
 */
enum class ShareMode(val value: String) {
    /**
     * Values are exact, case-sensitive strings, e.g. "Hd_capping", not the constant name.
     */
    SHARE("Share"),
    HD_CAPPING("Hd_capping")
}
