/*
 * Pairs each search type with its slug; fromSlug maps back by exact, case-sensitive match and
 * throws IllegalArgumentException for any other slug.
 */
package com.raltemex.lib.pojo.catalogue

enum class SearchType(val slug: String) {

    SPORTS("sports"),
    DEFAULT("default");

    companion object {

        fun fromSlug(slug: String): SearchType = when (slug) {
            "sports" -> SPORTS
            "default" -> DEFAULT
            else -> throw IllegalArgumentException("unknown search type slug: $slug")
        }
    }
}
