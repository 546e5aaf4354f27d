/*
 * Tablet size classes with lowercase slugs, using the same values as PhoneType.
 */
package com.raltemex.lib.utils

enum class TabletType(val slug: String) {
    NONE("none"),
    SMALL("small"),
    LARGE("large");
}
