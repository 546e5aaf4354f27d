package com.raltemex.app.feature.ui.widget.row

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.raltemex.app.feature.myList.ui.mobile.EmptyRowViewModel
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.CellOrientation
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class RowModelFactory(private val context: Context, private val cellEpoxyModelFactory: AssetCellFactory) {

    /**
     * Creates header text model for the user list row.
     *
     * @param assetIds Asset ids of the row
     * @param onSeeAllClickAction Action for "see all" button click
     */
    fun createHeaderModel(
        assetIds: List<String>,
        userlist: UserList,
        onSeeAllClickAction: (() -> Unit)?,
    ): RowHeaderViewModel {
        // The localized title goes into the model id, so the id changes with the app language. Two
        // lists with the same title would share an id.
        val title = context.getString(userlist.titleResId)
        return RowHeaderViewModel()
            .id("RowHeaderViewModel$title")
            .setSeeAll(assetIds.isNotEmpty())
            .setTitle(title)
            .setOnSeeAllClickAction(onSeeAllClickAction)
    }

    /**
     * Creates horizontal row model for the given user list.
     * Creates model according to [assetIds], you can provide different lists to display different rows.
     *
     * @param assetIds Asset IDs in row to create models from
     * @param userlist User list to show
     */
    fun createRowModel(
        assetIds: List<String>,
        userlist: UserList,
        onAssetClick: ((AssetNetwork) -> Unit)?,
    ): EpoxyModel<*> {
        // Event cells are landscape and the other lists are portrait. The empty placeholder below
        // uses the same aspect ratio.
        val assetOrientation = if (userlist == UserList.MY_EVENTS) {
            CellOrientation.LANDSCAPE
        } else {
            CellOrientation.PORTRAIT
        }

        // Empty rows represent an empty state of a given row
        if (assetIds.isEmpty()) {
            // An empty list gives a placeholder instead of a carousel. Its id is keyed on the list
            // name, so it stays stable across updates.
            return EmptyRowViewModel()
                .id("EmptyRowViewModel${userlist.name}")
                .setAspectRatio(assetOrientation)
                .setEmptyText(userlist)
        }

        // List of models which will be inserted into the row
        val models = assetIds.map { assetId ->
            when(userlist) {
                // Each cell id joins the list name and the asset id, so the same asset in two
                // lists stays distinct. A repeated asset id within one list would produce a
                // duplicate id.
                UserList.MY_EVENTS -> cellEpoxyModelFactory
                    .createLoadableEventCell(assetId, null, true)
                    .id("${userlist.name}_$assetId")
                    .onAssetClickAction(onAssetClick)
                else -> {
                    // Every list except recently watched uses the watchlist use case in this
                    // branch.
                    val useCase = if (userlist == UserList.RECENTLY_WATCHED) {
                        AssetCellFactory.UseCase.USERLIST_RECENTLY_WATCHED
                    } else {
                        AssetCellFactory.UseCase.USERLIST_WATCHLIST
                    }

                    cellEpoxyModelFactory
                        .createLoadableAssetCell(
                            assetId = assetId,
                            useCase = useCase,
                            carousel = true,
                            onAssetClickAction = onAssetClick ?: {}
                        )
                        .id("${userlist.name}_$assetId")
                }
            }
        }

        // The carousel id depends only on the list name, so each list keeps one carousel model
        // while its assets change.
        return CarouselViewModel().id("CarouselModel_${userlist.name}").models(models)
    }
}
