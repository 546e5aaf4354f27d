/*
 * Screen orientations, each with a lowercase slug.
 */
package com.raltemex.lib.utils

enum class Orientation(val slug: String) {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");
}
