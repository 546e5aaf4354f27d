/*
 * Receives the chooser callback set up by ShareIntents and records a completed share with the
 * package of the app the user picked.
 */
package com.raltemex.lib.share

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class ShareBroadcastReceiver: DaggerBroadcastReceiver() {

    @Inject
    lateinit var shareEventLogger: ShareAnalytics

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection happens inside super.onReceive, so shareEventLogger is usable only after this
        // call.
        super.onReceive(context, intent)
        val chosenComponent = intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        // Nothing is logged without a chosen component. Each extra read below may be null and is
        // passed on unchanged.
        if (intent != null && chosenComponent != null) {
            val chosenComponentPackage = chosenComponent.packageName
            val shareId = intent.getStringExtra(EXTRA_SHARE_ID)
            val shareContext = intent.getStringExtra(EXTRA_SHARE_CONTEXT)
            val shareLocation = intent.getStringExtra(EXTRA_SHARE_LOCATION)
            val assetId = intent.getStringExtra(EXTRA_ASSET_ID)
            shareEventLogger.trackShareCompleted(shareId,
                shareContext,
                chosenComponentPackage,
                shareLocation,
                assetId = assetId
            )
        }
    }
}
