/*
 * Lists where a user action started, each with a lowercase slug to report.
 */
package com.raltemex.lib.analytics.constant

enum class ActionSource(val slug: String) {
    PRIMARY_ACTION_BUTTON("primary_action_button"),

    DOWNLOADS("downloads"),

    LIST_OF_EPISODES("list_of_episodes"),

    VIDEO_MORE_MENU("video_more_menu");
}
