package com.raltemex.lib.utils

import android.app.Activity
import android.content.Intent

object ActivityUtils {
    fun createLauncherIntent() = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_HOME)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Checks whether the activity was started from a launcher while not being the root of its task.
     *
     * @return true if the activity isn't the task root and was started by a launcher intent
     */
    fun isNotTaskRoot(activity: Activity): Boolean {
        val intent = activity.intent
        val launcherFromDesktop = Intent.ACTION_MAIN == intent.action &&
            (intent.hasCategory(Intent.CATEGORY_LAUNCHER) || intent.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER))

        // Both conditions must hold: the activity is not the root of its task and its intent is a
        // MAIN launcher intent, from either the phone or the TV launcher category.
        return !activity.isTaskRoot && launcherFromDesktop
    }
}
