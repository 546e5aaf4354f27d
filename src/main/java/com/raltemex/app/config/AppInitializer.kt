/*
 * An AppPlugin whose onCreate does nothing, so registering it adds no startup work.
 */
package com.raltemex.app.config

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class AppInitializer : AppPlugin() {

    override fun onCreate(app: Application) {
        // no-op
    }
}
