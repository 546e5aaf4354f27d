/*
 * Holds one page of user-list entries with its list title and its total and remaining counts.
 */
package com.raltemex.app.feature.userLists.lib.pojo.internal

import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.lib.pojo.userlists.UserListTitle

data class UserlistPage(
        val title: UserListTitle,
        val entries: List<UserListEntry>,
        val total: Int,
        val remaining: Int
)
