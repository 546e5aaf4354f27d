package com.raltemex.lib.analytics.constant

/**
 * Each slug is the constant name in lowercase snake_case.
 */
@Suppress("MagicNumber")
enum class SettingsLocation(val slug: String) {

    /**
     * Settings gear of player controls.
     */
    IN_PLAYER("in_player"),

    /**
     * General settings available app wide.
     */
    IN_GENERAL_SETTINGS("in_general_settings");
}
