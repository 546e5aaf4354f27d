/*
 * Persists the time the user last declined an update and reports whether that decline happened
 * within the last day, which lets AppUpdateService skip checks.
 */
package com.raltemex.app.feature.appupdate

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.concurrent.TimeUnit

class UpdateDeclineStore(private val context: Context) {

    companion object {
        private const val SHARED_PREFS_NAME: String =
            "UserDeclinedUpdate"
        private const val USER_DECLINED_UPDATE_TIMESTAMP: String =
            "UserDeclinedUpdateTimestamp"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    fun wasDeclinedRecently(): Boolean {
        // A value of -1 means no decline has been saved.
        val lastDeclineTimestamp = preferences.getLong(
            USER_DECLINED_UPDATE_TIMESTAMP,
            -1
        )

        val milliseconds = System.currentTimeMillis() - lastDeclineTimestamp
        // toDays truncates. For example, a decline 23 hours ago gives 0 days (recent), while one
        // 25 hours ago gives 1 (not recent). A stored time later than now gives a negative count,
        // which also counts as recent.
        val days: Long = TimeUnit.MILLISECONDS.toDays(milliseconds)

        // The -1 check is needed because with no saved decline the elapsed time is computed from
        // -1, and that result must not count.
        return (lastDeclineTimestamp != -1L && days < 1)
    }

    fun saveDeclineTimestamp() {
        preferences.edit {
            putLong(USER_DECLINED_UPDATE_TIMESTAMP, System.currentTimeMillis())
        }
    }
}
