/*
 * Builds the Epoxy list of settings menu rows from the profile management State. Each row is a
 * RowMenuItemViewModel keyed by its SettingsMenuItem and titled from the item's string resource
 * unless a substitute title is given. Each row sends its clicks, with the activity, to
 * ProfileManagementViewModel. Which rows appear depends on the mode and on the kids, signed-in and
 * master flags.
 */
package com.raltemex.app.feature.profile.management.mobile

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.app.R
import com.raltemex.app.feature.moretowatch.SeparatorViewModel
import com.raltemex.app.feature.profile.management.ProfileManagementMode
import com.raltemex.app.feature.ui.widget.row.RowMenuItemViewModel

@StabilityInferred(parameters = 0)
class SettingsController(private val activity: FragmentActivity, private val viewModel: ProfileManagementViewModel) :
    TypedEpoxyController<ProfileManagementMobileContract.State>() {

    private fun addMenu(
        menuItem: SettingsMenuItem,
        tintColor: Int = 0,
        disabledColor: Boolean = false,
        substitutedTitle: String? = null,
        extraMargin: Int? = null
    ) {
        RowMenuItemViewModel()
            .let {
                // The id comes from the enum constant, so each item may be added only once per
                // build to keep model ids unique.
                it.id("RowMenuItemViewModel_$menuItem")
                    .setIconResId(menuItem.iconResId)
                    .setTitle(substitutedTitle ?: activity.getString(menuItem.titleResId))
                    .setDisabledColor(disabledColor)
                    .setExtraMargin(extraMargin)
                    .setOnClickAction { viewModel.onMenuItemClicked(activity, menuItem) }
            }
            .addTo(this)
    }

    override fun buildModels(state: ProfileManagementMobileContract.State) {
        when (state.mode) {
            ProfileManagementMode.SELECT -> {
                addMenu(SettingsMenuItem.MANAGE_MODE_SELECT)
                SeparatorViewModel().id("SeparatorViewModel_TOP").addTo(this)
                if (!state.isKids) {
                    addMenu(SettingsMenuItem.SETTINGS)
                }
                // My account shows only for a signed-in master profile.
                if (state.isSignedIn && state.isMaster) {
                    addMenu(SettingsMenuItem.MY_ACCOUNT)
                }
                addMenu(SettingsMenuItem.HELP)
                if (!state.isKids) {
                    addMenu(SettingsMenuItem.PRIVACY)
                }
                addMenu(SettingsMenuItem.ABOUT)
                // A signed-in adult who is not master gets manage, separator, settings, help,
                // privacy, about and sign out, with sign out set apart by an extra margin and
                // shown in the disabled color.
                if (state.isSignedIn && !state.isKids) {
                    addMenu(SettingsMenuItem.SIGN_OUT, disabledColor = true, extraMargin = activity.resources.getDimensionPixelSize(R.dimen.space_32dp))
                }
            }
            // Manage mode offers only the parental control entry, and any other mode builds an
            // empty list.
            ProfileManagementMode.MANAGE -> {
                addMenu(SettingsMenuItem.MANAGE_MODE_PARENT)
            }
            else -> {
            }
        }
    }
}
