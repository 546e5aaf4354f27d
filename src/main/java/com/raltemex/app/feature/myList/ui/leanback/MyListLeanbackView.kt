/*
 * Contract through which the screen's logic hands four paged poster rows to the view and asks it
 * to restore focus.
 */
package com.raltemex.app.feature.myList.ui.leanback

import androidx.paging.PagingData
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView.PosterData
import com.raltemex.lib.viewmodel.ViewContract
import kotlinx.coroutines.flow.Flow

interface MyListLeanbackView : ViewContract {
    fun showWatchlistRow(rowData: Flow<PagingData<PosterData>>)
    fun showRecentlyWatchedRow(rowData: Flow<PagingData<PosterData>>)
    fun showContinueWatchingRow(rowData: Flow<PagingData<PosterData>>)
    fun showEventsRow(rowData: Flow<PagingData<PosterData>>)

    /**
     * Called once loading settles, so that focus returns to the content.
     */
    fun restoreFocus()
}
