package com.raltemex.app.feature.userLists.lib.pojo

// The name most callers use for UserlistEntry.
typealias UserListEntry = UserlistEntry
