/*
 * Display state of one search filter: id, title, count and selection.
 */
package com.raltemex.app.feature.search.mobile.viewmodel.pojo

data class FilterViewState(
    val id: String,
    val title: String,
    val count: Int,
    val isSelected: Boolean,
)
