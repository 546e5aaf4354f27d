/*
 * Turns any Context into an AppComponent. fromContext asks the replaceable factory for it and
 * wraps the result, and the wrapper passes every AppComponent call through to it.
 */
package com.raltemex.app.injection

import android.content.Context

class AppComponentHolder(val component: AppComponent) : AppComponent by component {

    class ApplicationComponentResolver : AppComponent.Factory {
        /**
         * The application object must implement AppComponent, or this cast throws
         * ClassCastException.
         */
        override fun create(context: Context): AppComponent = context.applicationContext as AppComponent
    }

    companion object {

        @JvmField
        var factory: AppComponent.Factory = ApplicationComponentResolver()

        @JvmStatic
        fun fromContext(context: Context) = AppComponentHolder(factory.create(context))
    }
}
