package com.raltemex.lib.analytics.constant

/**
 * Slugs are PascalCase and need not match the name, e.g. PIN is "PinInput".
 */
enum class ProfileField(val slug: String) {

    /**
     * Value of the profile name at the given moment.
     */
    PROFILE_NAME("ProfileName"),

    /**
     * Value of the profile password at the given moment.
     */
    PASSWORD("Password"),

    /**
     * Value of the email at the given moment.
     */
    EMAIL("Email"),

    /**
     * Value of the pin at the given moment.
     */
    PIN("PinInput");
}
