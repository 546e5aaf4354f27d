/*
 * A class that cannot be instantiated, holding a helper that turns a context into its application
 * context and throws on null.
 */
package com.raltemex.lib.utils

import android.content.Context
import androidx.annotation.NonNull

open class ContextUtils private constructor() {
    /**
     * Throws even when construction goes through reflection, so no instance can exist.
     */
    init {
        throw AssertionError("Can not be instantiated")
    }

    companion object {

        @JvmStatic
        fun getAttachedAppContext(@NonNull context: Context?): Context {
            if (context == null) throw NullPointerException("context == null")
            // Falls back to the given context when it has no application context.
            return context.applicationContext ?: context
        }
    }
}
