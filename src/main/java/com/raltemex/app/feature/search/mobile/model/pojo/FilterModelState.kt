/*
 * Immutable filter option holding its id, display title and count.
 */
package com.raltemex.app.feature.search.mobile.model.pojo

data class FilterModelState(
    val id: String,
    val count: Int,
    val title: String
)
