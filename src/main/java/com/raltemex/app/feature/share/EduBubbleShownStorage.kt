/*
 * Remembers, for each share mode, whether its educational bubble was shown. Each mode's value is a
 * boolean key in the private "EduBubbleShown" preferences, and a missing key reads as false.
 */
package com.raltemex.app.feature.share

import android.content.Context
import com.raltemex.lib.pojo.edububble.ShareMode

/**
 * Storage for which educational bubbles were shown to user
 */
class EduBubbleShownStorage(private val context: Context) {
    companion object ShownStorageCompanion

    private val sharedPreferences = context.getSharedPreferences("EduBubbleShown", Context.MODE_PRIVATE)

    fun wasShown(
        type: ShareMode
    ): Boolean = sharedPreferences.getBoolean(type.value, false)

    fun markShown(
        type: ShareMode,
        status: Boolean
    ) {
        // apply writes to disk asynchronously, but wasShown sees the new value at once.
        sharedPreferences.edit().putBoolean(type.value, status).apply()
    }
}
