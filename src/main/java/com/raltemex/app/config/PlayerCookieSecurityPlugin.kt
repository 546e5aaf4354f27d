/*
 * Installs one shared CookieManager, which accepts cookies only from the original server, as the
 * process-wide default CookieHandler, and skips the swap when it is already installed.
 */
package com.raltemex.app.config

import android.app.Application
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

class PlayerCookieSecurityPlugin : AppPlugin() {

    override fun onCreate(app: Application) {
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
    }

    companion object {
        private val cookieManager: CookieManager = CookieManager().also { it.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER) }
    }
}
