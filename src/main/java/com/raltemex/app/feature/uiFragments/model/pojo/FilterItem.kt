/*
 * Models one selectable filter option. Each subclass decides which optional base fields it fills
 * and passes null for the rest, which is why genre, icon and slug are nullable on the shared type.
 */
package com.raltemex.app.feature.uiFragments.model.pojo

sealed class FilterItem(
    val title: String,
    val id: String,
    val genre: String? = null,
    val icon: String? = null,
    val slug: String? = null,
    val url: String,
    val active: Boolean,
) {
    /**
     * Competition is the only kind that sets an icon, and the only one that leaves slug null.
     */
    class Competition(
        title: String,
        id: String,
        genre: String,
        icon: String,
        url: String,
        active: Boolean
    ) : FilterItem(title, id, genre, icon, null, url, active)

    class Category(
        title: String, id: String, slug: String, url: String, active: Boolean
    ) : FilterItem(title, id, null, null, slug, url, active)

    class Switcher(
        title: String, id: String, genre: String, url: String, active: Boolean, slug: String
    ) : FilterItem(title, id, genre, null, slug, url, active)

    class TimeFrame(
        title: String, id: String, slug: String, url: String, active: Boolean
    ) : FilterItem(title, id, null, null, slug, url, active)
}
