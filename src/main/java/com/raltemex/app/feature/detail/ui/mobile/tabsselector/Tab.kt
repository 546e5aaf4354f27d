/*
 * Lists the tabs the detail screen's tab selector can show.
 */
package com.raltemex.app.feature.detail.ui.mobile.tabsselector

public enum class Tab {
    PEOPLE_ALSO_WATCHED,
}
