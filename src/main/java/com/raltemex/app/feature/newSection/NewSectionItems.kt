/*
 * Holds the asset ids and display options for one section; empty() gives a blank set.
 */
package com.raltemex.app.feature.newSection

data class NewSectionItems(
    val assetIds: List<String>,
    val noOverlay: List<String>?,
    val slug: String,
    val assetImageOrientation: String?,
) {
    companion object {
        fun empty() = NewSectionItems(emptyList(), null, "", "")
    }
}
