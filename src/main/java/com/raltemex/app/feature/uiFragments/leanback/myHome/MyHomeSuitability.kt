/*
 * Decides whether My Home may be shown. updateSuitability stores whether the tab's
 * recommended-for-you row has items, and isSuitable later combines that stored flag with the
 * AB-test switch and the session's rating limit. Until updateSuitability has written true,
 * isSuitable returns false.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import android.content.Context
import androidx.core.content.edit
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.info.UserSessionStore

class MyHomeSuitability(
    private val abTestsProvider: AbTestsProvider,
    private val userSessionStore: UserSessionStore,
    context: Context
) {
    private val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)


    fun updateSuitability(state: HorizontalState.Success): Boolean {
        // A missing row, null items or an empty list all give false.
        val isSuitable = state.rows.firstOrNull { it.slug.contains(RECOMMENDED_SLUG) }
            ?.let { !it.items.isNullOrEmpty() } ?: false

        sharedPreferences.edit {
            putBoolean(KEY_SUITABLE, isSuitable)
        }

        return isSuitable
    }

    /**
     * The rating limit must equal one of the two listed strings exactly.
     */
    fun isSuitable(): Boolean = abTestsProvider.isMyHomeEnabled
            && sharedPreferences.getBoolean(KEY_SUITABLE, false)
            && userSessionStore.current.adultRatingOrRatingLimit in listOf("18-plus", "adults")

    companion object {
        private const val SHARED_PREFERENCES_NAME = "TabRowsLeanbackFragment"
        private const val KEY_SUITABLE = "profile_my_home_suitable"
        private const val RECOMMENDED_SLUG = "recommended-for-you"
    }
}
