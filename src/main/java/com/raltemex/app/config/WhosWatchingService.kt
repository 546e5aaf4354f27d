/*
 * Decides whether to show the "who's watching" profile picker from two SharedPreferences values: a
 * show counter capped at SHOW_LIMIT and a set of user ids that have been used. A background
 * subscription to the session, starting with the current one, clears both for anonymous sessions
 * and clears the usage set for a master with no sub-profiles. Callers record shows and profile
 * usage, and shouldShowProfiles reads both values.
 */
package com.raltemex.app.config

import android.content.Context
import androidx.core.content.edit
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Service for determining appropriate situations to show the "who's watching" screen.
 */
class WhosWatchingService(
    context: Context,
    private val userSessionStore: UserSessionStore,
    appSchedulers: AppSchedulers
) {
    private val sharedPreferences =
        context.getSharedPreferences("WhosWatchingService", Context.MODE_PRIVATE)

    init {
        // Clean up stored state for anonymous sessions and for masters without sub-profiles.
        userSessionStore.onChangeStartWithCurrent()
            .observeOn(appSchedulers.bg3())
            .map { session ->
                val userType = when {
                    // Checked first, so the later branches only see sessions that have both an
                    // access token and a user id.
                    session.hasNoAccessToken() || session.userId == null -> UserProfileType.ANONYMOUS
                    // Non-master profiles and masters with sub-profiles both map to OTHER and
                    // leave stored state untouched.
                    !session.isMasterProfile() -> UserProfileType.OTHER
                    session.subProfilesCount == 0 -> UserProfileType.JUST_MASTER
                    else -> UserProfileType.OTHER
                }
                when (userType) {
                    UserProfileType.ANONYMOUS -> {
                        sharedPreferences.edit {
                            remove(PROFILE_USAGE_KEY)
                            remove(PROFILE_SHOW_KEY)
                        }
                    }
                    UserProfileType.JUST_MASTER -> {
                        sharedPreferences.edit {
                            remove(PROFILE_USAGE_KEY)
                        }
                    }
                    UserProfileType.OTHER -> {}
                }
            }
            .subscribeBy(
                onError = { log.errorWithThrowable("Get whos watching state failed", it) },
                onNext = {}
            )
    }

    /**
     * @return true when it is appropriate to present the "whos watching" screen.
     */
    fun shouldShowProfiles(): Boolean {
        val timesShown = sharedPreferences.getInt(PROFILE_SHOW_KEY, 0)
        val distinctProfiles = sharedPreferences.getStringSet(PROFILE_USAGE_KEY, emptySet())?.size ?: 0
        // True while fewer than two shows are recorded, or whenever more than one distinct profile
        // was used; e.g. 2 shows with 1 profile gives false, 2 shows with 2 profiles gives true.
        return timesShown < SHOW_LIMIT || distinctProfiles > 1
    }

    /**
     * Indicate that the screen was shown.
     */
    fun incrementShowCount() {
        val timesShown = sharedPreferences.getInt(PROFILE_SHOW_KEY, 0)
        // The counter stops at SHOW_LIMIT, so it never exceeds 2; the write is applied
        // asynchronously.
        if (timesShown < SHOW_LIMIT) {
            sharedPreferences.edit(commit = false) {
                putInt(PROFILE_SHOW_KEY, timesShown + 1)
            }
        }
    }

    /**
     * Record current profile as being used.
     */
    fun recordProfileUsage() {
        val savedSet = sharedPreferences.getStringSet(PROFILE_USAGE_KEY, LinkedHashSet()) ?: mutableSetOf()
        // Each user id is stored once; a repeat call for the same profile writes nothing.
        if (!savedSet.contains(userSessionStore.current.userId)) {
            // The set returned by SharedPreferences must not be modified, so work on a copy.
            val newSet = savedSet.toMutableSet()
            newSet.add(userSessionStore.current.userId)
            sharedPreferences.edit(commit = false) {
                putStringSet(PROFILE_USAGE_KEY, newSet)
            }
        }
    }

    private enum class UserProfileType {
        ANONYMOUS,
        JUST_MASTER,
        OTHER
    }

    private companion object {
        private const val SHOW_LIMIT = 2
        private const val PROFILE_USAGE_KEY = "profile_usage_key"
        private const val PROFILE_SHOW_KEY = "profile_show_key"
        private val log = AppLogger("WhosWatchingService")
    }
}
