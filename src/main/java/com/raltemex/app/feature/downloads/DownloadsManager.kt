/*
 * Keeps the tutorial flag in the app-private "downloads" SharedPreferences file, reading it on
 * each get and writing it on each set.
 */
package com.raltemex.app.feature.downloads

import android.content.Context
import androidx.core.content.edit

/**
 * Remembers on the device whether the downloads tutorial has been shown.
 */
class DownloadsManager(context: Context) {

    private val preferences = context.getSharedPreferences("downloads", Context.MODE_PRIVATE)

    /**
     * Reads false until first set; the KTX edit call applies the change asynchronously rather than
     * committing it.
     */
    var isTutorialComplete: Boolean
        get() = preferences.getBoolean(KEY_TUTORIAL_COMPLETE, false)
        set(value) = preferences.edit { putBoolean(KEY_TUTORIAL_COMPLETE, value) }

    private companion object {
        const val KEY_TUTORIAL_COMPLETE = "tutorial_complete"
    }
}
