/*
 * Device categories, each paired with a lowercase slug string.
 */
package com.raltemex.lib.utils

enum class DeviceType(val slug: String) {
    PHONE("phone"),
    TABLET("tablet"),
    TV("tv")
}
