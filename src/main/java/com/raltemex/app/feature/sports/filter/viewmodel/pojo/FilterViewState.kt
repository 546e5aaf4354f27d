/*
 * Models filter options of four kinds that share a title, id, url and selection flag, each kind
 * adding its own fields; @Parcelize generates the parceling code from the constructor properties,
 * so every field must itself be parcelable.
 */
package com.raltemex.app.feature.sports.filter.viewmodel.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The private constructor lets only the nested classes extend it, so these four kinds are its only
 * subtypes.
 */
abstract class FilterViewState private constructor() : Parcelable {
    abstract val title: String
    abstract val id: String
    abstract val url: String
    abstract val isSelected: Boolean

    @Parcelize
    data class Date(
        override val title: String,
        override val id: String,
        val slug: String,
        override val url: String,
        override val isSelected: Boolean
    ) : FilterViewState()

    @Parcelize
    data class Sport(
        override val title: String,
        override val id: String,
        val slug: String,
        override val url: String,
        override val isSelected: Boolean
    ) : FilterViewState()

    @Parcelize
    data class Competition(
        override val title: String,
        override val id: String,
        val genre: String,
        val icon: String,
        override val url: String,
        override val isSelected: Boolean
    ) : FilterViewState()

    /**
     * Switcher alone carries both genre and slug.
     */
    @Parcelize
    data class Switcher(
        override val title: String,
        override val id: String,
        val genre: String,
        val slug: String,
        override val url: String,
        override val isSelected: Boolean
    ) : FilterViewState()
}
