package com.raltemex.lib.analytics.constant

/**
 * Each slug is the constant name in lowercase snake_case.
 */
@Suppress("MagicNumber")
enum class ProfileScreen(val slug: String) {

    NEW_PROFILE("new_profile"),

    /**
     * produce if profile is changing name or adult rating or deleting profile.
     */
    EDIT_PROFILE("edit_profile"),

    /**
     * produce if profile requires a password.
     */
    PASSWORD_PROMPT("password_prompt"),

    /**
     * produce if profile requires a pin.
     */
    PIN_PROMPT("pin_prompt"),

    FORGOT_PASSWORD("forgot_password");
}
