/*
 * Turns a MyLists value or an error into Epoxy models for the My Lists body: an error view with
 * retry, an empty-state view, or a header and a row for each list. Every click handler passes the
 * activity to the view model, which decides what opens. Each setData call runs buildModels again,
 * and the new models replace the previous ones.
 */
package com.raltemex.app.feature.myList.ui.mobile

import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.Typed2EpoxyController
import com.raltemex.app.feature.ui.widget.error.ErrorWithRetryViewModel
import com.raltemex.app.feature.ui.widget.row.RowModelFactory
import com.raltemex.app.feature.ui.widget.row.UserList
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import javax.inject.Inject

/**
 * Controls the body of My Lists screen.
 */
class MyListsController private constructor(
    private val activity: FragmentActivity,
    private val viewModel: MyListsViewModel2,
    private val rowViewModelFactory: RowModelFactory
) : Typed2EpoxyController<MyLists, Throwable>() {

    /**
     * RowModelFactory comes from injection, while the activity and view model are supplied for
     * each screen through create.
     */
    class MyListsControllerFactory @Inject constructor(
        private val rowViewModelFactory: RowModelFactory
    ) {
        fun create(activity: FragmentActivity, viewModel: MyListsViewModel2) =
                MyListsController(activity, viewModel, rowViewModelFactory)
    }

    override fun buildModels(data: MyLists?, error: Throwable?) {
        // An error takes precedence even when data is present. Null data without an error also
        // shows the error view, with a null error.
        if (error != null || data == null) {
            // error in the body of the screen
            ErrorWithRetryViewModel()
                .id("ErrorWithRetryViewModel_")
                .setError(error)
                .setOnRetryAction { viewModel.retryLoad() }
                .setOnDownloadsAction { viewModel.clearError() }
                .addTo(this)
            return
        }

        // Destructuring follows the constructor order of MyLists, so reordering its properties
        // would swap the lists here.
        val (watchlist, myEvents, recentlyWatched) = data
        val isEmpty = watchlist.isEmpty() && recentlyWatched.isEmpty() && myEvents.isEmpty()
        if (isEmpty) {
            // empty state
            EmptyMyListsViewModel()
                .id("EmptyMyListsViewModel_")
                .setOnBrowseContentAction { activity.onBackPressed() }
                .addTo(this)
            return
        }

        // rows of the screen
        this.rowViewModelFactory.createHeaderModel(watchlist, UserList.WATCHLIST) {
            viewModel.openList(activity, UserList.WATCHLIST)
        }.addTo(this)
        this.rowViewModelFactory.createRowModel(watchlist, UserList.WATCHLIST) { asset: AssetNetwork ->
            viewModel.openAsset(activity, asset, UserList.WATCHLIST)
        }.addTo(this)

        if (myEvents.isNotEmpty()) {
            this.rowViewModelFactory.createHeaderModel(myEvents, UserList.MY_EVENTS) {
                viewModel.openList(activity, UserList.MY_EVENTS)
            }.addTo(this)
            this.rowViewModelFactory.createRowModel(myEvents, UserList.MY_EVENTS) { asset: AssetNetwork ->
                viewModel.openAsset(activity, asset, UserList.MY_EVENTS)
            }.addTo(this)
        }

        if (recentlyWatched.isNotEmpty()) {
            this.rowViewModelFactory.createHeaderModel(recentlyWatched, UserList.RECENTLY_WATCHED) {
                viewModel.openList(activity, UserList.RECENTLY_WATCHED)
            }.addTo(this)
            this.rowViewModelFactory.createRowModel(recentlyWatched, UserList.RECENTLY_WATCHED) { asset: AssetNetwork ->
                viewModel.openAsset(activity, asset, UserList.RECENTLY_WATCHED)
            }.addTo(this)
        }
    }
}
