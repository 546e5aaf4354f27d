package com.raltemex.app.feature.profile.create

/**
 * Mode of the profile edit screen.
 */
enum class ProfileEditMode {
    /**
     * A when over these three modes is exhaustive without an else branch.
     */
    CREATE,

    EDIT,

    MASTER
}
