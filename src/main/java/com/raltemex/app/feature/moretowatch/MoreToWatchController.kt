/*
 * Builds the Epoxy models for the More to Watch screen from a MoreToWatchState, and mode decides
 * which sections are built. Shortcut items for kids, exiting kids, sport and downloads appear only
 * for the tabs present in the state. Each user list gets a header model and a row model. The
 * settings section is added in COMPLETE and EXCLUDE_USERLISTS. Every click is passed to
 * MoreToWatchPresenter together with the activity, so the controller keeps no state beyond its
 * constructor arguments.
 */
package com.raltemex.app.feature.moretowatch

import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.row.RowHeaderViewModel
import com.raltemex.app.feature.ui.widget.row.RowMenuItemViewModel
import com.raltemex.app.feature.ui.widget.row.RowModelFactory
import com.raltemex.app.feature.ui.widget.row.UserList
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class MoreToWatchController(
    private val activity: FragmentActivity,
    private val viewModel: MoreToWatchPresenter,
    private val rowViewModelFactory: RowModelFactory,
    private val mode: Mode = Mode.COMPLETE
) : TypedEpoxyController<MoreToWatchState>() {
    override fun buildModels(state: MoreToWatchState) {
        // In COMPLETE, the user lists sit between the top items and the settings section, because
        // models appear in the order they are added.
        when (mode) {
            Mode.COMPLETE -> {
                generateMoreToWatchTopItems(state)
                generateUserLists(state)
                generateMoreToWatchSettingsItems(state)
            }
            Mode.EXCLUDE_USERLISTS -> {
                generateMoreToWatchTopItems(state)
                generateMoreToWatchSettingsItems(state)
            }
            Mode.ONLY_USERLISTS -> {
                generateUserLists(state)
            }
        }
    }

    private fun generateMoreToWatchTopItems(state: MoreToWatchState) {
        // The heading is added only when at least one of the four tabs is present, so an empty
        // "more to watch" heading never appears.
        if (state.moreKids != null || state.exitKids != null || state.sports != null || state.downloads != null) {
            RowHeaderViewModel()
                .id("RowHeaderViewModel_MoreToWatch")
                .setSeeAll(false)
                .setTitle(activity.getString(R.string.more_to_watch_label))
                .addTo(this)
        }

        // The tab's own title replaces the enum's string resource in addMenu.
        state.moreKids?.let { tab ->
            addMenu(MoreToWatchMenuItem.KIDS, titleColor = 0, disabled = false, customTitle = tab.title)
        }

        state.exitKids?.let { tab ->
            addMenu(MoreToWatchMenuItem.EXIT_KIDS, titleColor = 0, disabled = false, customTitle = tab.title)
        }

        state.sports?.let { tab ->
            addMenu(MoreToWatchMenuItem.SPORT, titleColor = 0, disabled = false, customTitle = tab.title)
        }

        state.downloads?.let { tab ->
            addMenu(MoreToWatchMenuItem.DOWNLOADS, titleColor = 0, disabled = false, customTitle = tab.title)
        }
    }

    private fun generateUserLists(state: MoreToWatchState) {
        // The watchlist row appears even when it is empty, as long as the user is logged in or has
        // lists. The other two rows need at least one asset.
        if (state.loggedIn || state.hasMyLists) {
            generateUserList(state.watchlist, UserList.WATCHLIST)
        }

        if (state.myEvents.isNotEmpty()) {
            generateUserList(state.myEvents, UserList.MY_EVENTS)
        }

        if (state.recentlyWatched.isNotEmpty()) {
            generateUserList(state.recentlyWatched, UserList.RECENTLY_WATCHED)
        }
    }

    /**
     * A header click opens the whole list, and a click on a row item opens one asset. Both pass
     * the same userList to the presenter so it knows which list was used.
     */
    private fun generateUserList(assets: List<String>, userList: UserList) {
        rowViewModelFactory.createHeaderModel(
            assets,
            userList
        ) {
            viewModel.openRow(activity, userList)
        }.addTo(this)

        rowViewModelFactory.createRowModel(assets, userList) { assetNetwork: AssetNetwork ->
            viewModel.openAsset(activity, assetNetwork, userList)
        }.addTo(this)
    }

    private fun generateMoreToWatchSettingsItems(state: MoreToWatchState) {
        RowHeaderViewModel()
            .id("RowHeaderViewModel_Settings")
            .setSeeAll(false)
            .setTitle(activity.getString(R.string.settings))
            .addTo(this)

        // My account needs a logged-in master profile. App settings and privacy are hidden for kid
        // profiles, while help and about are always shown.
        if (state.loggedIn && state.isMasterProfile) {
            addMenu(MoreToWatchMenuItem.MY_ACCOUNT)
        }

        if (!state.isKid) {
            addMenu(MoreToWatchMenuItem.APP_SETTINGS)
        }

        addMenu(MoreToWatchMenuItem.HELP)
        if (!state.isKid) {
            addMenu(MoreToWatchMenuItem.PRIVACY)
        }
        addMenu(MoreToWatchMenuItem.ABOUT)
    }

    private fun addMenu(
        menuItem: MoreToWatchMenuItem,
        titleColor: Int = 0,
        disabled: Boolean = false,
        customTitle: String? = null,
        margin: Int? = null
    ) {
        // The id is built from the enum name, for example "RowMenuItemViewModel_HELP", so each
        // menu item keeps a stable id that is unique within a build.
        val model = RowMenuItemViewModel()
            .id("RowMenuItemViewModel_$menuItem")
            .setIconResId(menuItem.iconRes)
            .setTitle(customTitle ?: activity.getString(menuItem.titleRes))
            .setDisabledColor(disabled)
            .setTitleColorRes(titleColor)
            .setExtraMargin(margin)
            .setOnClickAction { viewModel.openSection(activity, menuItem) }
        model.addTo(this)
    }

    enum class Mode {
        /**
         * Represents list of watchlist, my events, recently watched and more to watch menu section
         */
        COMPLETE,

        /**
         * Represents more to watch menu section only
         */
        EXCLUDE_USERLISTS,

        /**
         * Represents watchlist, my events, recently watched sections only
         */
        ONLY_USERLISTS
    }
}
