/*
 * Base for application plugins, with a no-op onCreate hook.
 */
package com.raltemex.app.config

import android.app.Application

abstract class AppPlugin {

    open fun onCreate(app: Application) {}
}
