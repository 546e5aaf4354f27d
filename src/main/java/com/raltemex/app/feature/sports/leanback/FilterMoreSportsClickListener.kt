/*
 * Callback for a more-sports click, carrying the sport slugs and the clicked view.
 */
package com.raltemex.app.feature.sports.leanback

import android.view.View

fun interface FilterMoreSportsClickListener {
    fun onFilterMoreSportsClick(sportSlugs: List<String>, view: View)
}
