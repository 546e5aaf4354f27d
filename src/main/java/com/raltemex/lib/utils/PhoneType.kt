/*
 * Phone size classes with lowercase slugs, where NONE is its own value.
 */
package com.raltemex.lib.utils

enum class PhoneType(val slug: String) {
    NONE("none"),
    SMALL("small"),
    LARGE("large");
}
