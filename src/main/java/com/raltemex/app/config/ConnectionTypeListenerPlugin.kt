/*
 * Starts ConnectionTypeInfo's listener when the plugin's onCreate runs, after the base class's own
 * onCreate.
 */
package com.raltemex.app.config

import android.app.Application
import com.raltemex.lib.info.ConnectionTypeInfo

class ConnectionTypeListenerPlugin(
    private val connectionTypeInfo: ConnectionTypeInfo
) : AppPlugin() {

    override fun onCreate(app: Application) {
        super.onCreate(app)
        connectionTypeInfo.startListener()
    }
}
