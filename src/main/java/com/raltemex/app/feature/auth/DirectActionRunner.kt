/*
 * Runs the standard action at once, leaving the context unused.
 */
package com.raltemex.app.feature.auth

import android.content.Context

class DirectActionRunner() : ActionRunner {
    override fun performAction(context: Context, standardAction: () -> Unit) {
        standardAction()
    }

}
