/*
 * Contract through which a view receives a Flow of paged UserlistEntry data to display.
 */
package com.raltemex.app.feature.userLists.ui.mobile

import androidx.paging.PagingData
import com.raltemex.lib.pojo.userlists.UserlistEntry
import com.raltemex.lib.viewmodel.ViewContract
import kotlinx.coroutines.flow.Flow

interface UserlistEntriesView : ViewContract {

    fun submitData(entries: Flow<PagingData<UserlistEntry>>)
}
