/*
 * Builds plain-text share intents. createShareChooser wraps a send intent in a system chooser
 * whose callback is a broadcast to ShareBroadcastReceiver. That broadcast carries the share id,
 * context, location and asset id under the EXTRA_ keys declared here. createPackageShareIntent
 * instead targets one app directly, with no callback.
 */
package com.raltemex.lib.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.random.Random

internal const val EXTRA_SHARE_ID = "share_id"
internal const val EXTRA_SHARE_CONTEXT = "share_context"
internal const val EXTRA_SHARE_LOCATION = "share_location"
internal const val EXTRA_ASSET_ID = "asset_id"

object ShareIntents {

    @JvmStatic
    fun createShareChooser(context: Context, url: String, subject: String?, title: String?, shareId: String, shareContext: String, shareLocation: String, assetId: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, buildShareText(url, subject))
            putExtra(Intent.EXTRA_TITLE, title)
            subject?.run { putExtra(Intent.EXTRA_SUBJECT, subject) }
        }
        val broadcastIntent = Intent(context, ShareBroadcastReceiver::class.java).apply {
            putExtra(EXTRA_SHARE_ID, shareId)
            putExtra(EXTRA_SHARE_CONTEXT, shareContext)
            putExtra(EXTRA_SHARE_LOCATION, shareLocation)
            putExtra(EXTRA_ASSET_ID, assetId)
        }
        // A random request code makes this PendingIntent distinct from earlier ones, so
        // FLAG_UPDATE_CURRENT does not overwrite another pending share's extras.
        val pendingIntent = PendingIntent.getBroadcast(context, Random.nextInt(Int.MAX_VALUE), broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE))
        return Intent.createChooser(intent, title, pendingIntent.intentSender)
    }

    fun createPackageShareIntent(packageName: String, url: String, subject: String?): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, buildShareText(url, subject))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            setPackage(packageName)
        }
    }

    fun buildShareText(url: String, subject: String?): String {
        return when {
            // A null or blank subject yields only the URL. Otherwise the subject comes first, so
            // "Look" with url "u" gives "Look u".
            subject.isNullOrBlank() -> url
            else -> "$subject $url"
        }
    }
}
