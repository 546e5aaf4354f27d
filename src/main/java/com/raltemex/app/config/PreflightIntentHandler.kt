/*
 * When the plugin stops, it waits for the first intent Preflight emits. If that intent is non-null
 * it is started as an activity, and the observer is cleared either way. Errors are logged, and the
 * subscription is registered with the base plugin's disposables.
 */
package com.raltemex.app.config

import android.content.Context
import com.raltemex.app.feature.preflight.lib.Preflight
import com.raltemex.lib.log.AppLogger

/**
 * A plugin responsible for handling [android.app.Activity] intents, that are emitted by [Preflight].
 */
class PreflightIntentHandler(
    private val preflight: Preflight,
    private val context: Context
) : BaseDisposablePlugin() {

    override fun stop() {
        super.stop()
        preflight.observerIntent()
            .firstElement()
            .doOnSuccess {
                // A null intent skips the launch, but the observer is still cleared on the next
                // line.
                it.intent?.let { intent -> context.startActivity(intent) }
                preflight.clearIntentObserver()
            }
            .subscribe({ },
                {
                    logger.errorWithThrowable(
                        "failed to process intent", it
                    )
                })
            .also { addDisposable(it) }
    }

    private companion object {
        val logger = AppLogger("PreflightHandleActivityChanges")
    }

}
