/*
 * Decides whether the new section is shown and in which layout by mapping the A/B test player
 * variant to a Variant, where null means hidden. It also keeps a per-user attention-dot flag in
 * private shared preferences, keyed by user id. Both dot methods do nothing while the section is
 * hidden.
 */
package com.raltemex.app.feature.newSection

import android.content.Context
import androidx.core.content.edit
import com.raltemex.app.feature.newSection.NewSectionFragment.Variant
import com.raltemex.lib.analytics.governor.AbTestVariant
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.info.UserSessionStore

class NewSectionController(
    private val abTestsProvider: AbTestsProvider,
    private val userSessionStore: UserSessionStore,
    private val context: Context,
) {

    /**
     * True only when the section is shown, a user id exists and its stored flag is true. A missing
     * key defaults to true, so a new user sees the dot. A null user id makes the comparison false.
     */
    fun hasAttentionDot(): Boolean {
        return when {
            isHidden() -> false
            // Attention dot persistence.
            else ->
                userSessionStore.current.userId
                    ?.let { sub ->
                        context.getSharedPreferences("new-section-attention-dot", Context.MODE_PRIVATE)
                            .getBoolean(sub, true)
                    } == true
        }
    }

    /**
     * Stores false under the current user id, so the dot stays off for that user. Does nothing
     * without a user id.
     */
    fun clearAttentionDot() {
        when {
            isHidden() -> Unit
            // Attention dot persistence.
            else ->
                userSessionStore.current.userId
                    ?.let { sub ->
                        context.getSharedPreferences("new-section-attention-dot", Context.MODE_PRIVATE)
                            .edit { putBoolean(sub, false) }
                    }
        }
    }

    fun resolveVariant(): Variant? {
        return when (abTestsProvider.playerVariant) {
            // Both disabled values and a missing variant all mean the section is hidden.
            AbTestVariant.DISABLED, AbTestVariant.DISABLED_CONTROL, null -> null
            AbTestVariant.VARIANT_GRID -> Variant.GRID
            AbTestVariant.VARIANT_POSTER -> Variant.POSTER
        }
    }

    fun isEligibleForAdults(): Boolean {
        // The rating string must equal one of the two values exactly, and the section must not be
        // hidden.
        return userSessionStore.current.getAdultRatingOrRatingLimit() in listOf("18-plus", "adults") && resolveVariant() != null
    }

    fun isHidden(): Boolean {
        return resolveVariant() == null
    }

    companion object
}
