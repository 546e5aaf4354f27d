/*
 * Ordered profiles plus the account's user id. When there is no session or no database entry, the
 * list is empty and the id is null.
 */
package com.raltemex.app.feature.profile.management.leanback

import com.raltemex.lib.database.userProfile.UserProfile

data class ProfilesResult(val items: List<UserProfile>, val currentUserId: String? = null) {
  override fun toString(): String = "Result(items=$items, currentUserId=$currentUserId)"
}
