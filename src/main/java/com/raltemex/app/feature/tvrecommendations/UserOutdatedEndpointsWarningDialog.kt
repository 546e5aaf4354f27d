package com.raltemex.app.feature.tvrecommendations

import android.content.Context

/**
 * Remembers that the warning about outdated endpoints must be checked again; every background
 * refresh of the recommendations marks it.
 */
object UserOutdatedEndpointsWarningDialog {

    @Volatile
    private var isRefreshNeeded = false

    fun refreshNeeded(context: Context) {
        isRefreshNeeded = true
    }
}
