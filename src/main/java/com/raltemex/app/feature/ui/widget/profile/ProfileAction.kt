/*
 * Lists the avatar actions; ProfilesGridView.setAction hands one value to all six avatar slots.
 */
package com.raltemex.app.feature.ui.widget.profile

enum class ProfileAction {
    NONE,
    EDIT,
    CHECK
}
