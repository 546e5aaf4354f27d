package com.raltemex.app.feature.profile.create

/**
 * Type of profile creation.
 */
enum class ProfileCreateMode {
    /**
     * The enum has no else-free additions, so a when over these three is exhaustive.
     */
    STANDARD_CREATE_EDIT,

    FIRST_PREMADE_EDIT,

    PARENTAL_CONTROL_ALONE
}
