/*
 * Declares a hook that gets a context and a standard action to run.
 */
package com.raltemex.app.feature.auth

import android.content.Context

interface ActionRunner {
    fun performAction(context: Context, standardAction: () -> Unit)
}
