/*
 * Starts the Braze service when this plugin's onCreate is called for the application.
 */
package com.raltemex.app.config

import android.app.Application
import com.raltemex.app.feature.braze.BrazeService

class BrazePlugin(private val brazeService: BrazeService) : AppPlugin() {

    override fun onCreate(app: Application) {
        brazeService.start()
    }
}
