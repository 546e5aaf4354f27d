/*
 * When the application is created, writes a boxed START banner with a version name at info level,
 * marking where each process run begins in the logs.
 */
package com.raltemex.app.config

import android.app.Application

import com.raltemex.lib.log.AppLogger

class LogOnStartPlugin : AppPlugin() {

    private val logger = AppLogger("LogOnStartPlugin")

    override fun onCreate(app: Application) =
        with(logger) {
            info("[=============================================================================]")
            info("[=================================== START ===================================]")
            info("[=============================================================================]")
            info("[============================ VersionName: 94.2.34ddaca40f ==============]")
        }
}
