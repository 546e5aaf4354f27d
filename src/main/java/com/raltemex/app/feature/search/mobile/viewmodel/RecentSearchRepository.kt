/*
 * Stores recent search queries per user in private SharedPreferences, as one string per user id
 * joined by "|". addRecentSearch cleans the query, moves it to the front, keeps the newest 10 and
 * writes them on a background worker. getRecentSearches reads the same entry and returns at most
 * the newest 4. Without a user id, reads return an empty list and writes are skipped.
 */
package com.raltemex.app.feature.search.mobile.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single

/**
 * Repository for recent search.
 */
class RecentSearchRepository(private val sessionStore: UserSessionStore, private val schedulers: AppSchedulers) {

    fun getRecentSearches(context: Context): Single<List<String>> {
        // Preferences are read when this method is called, not when the Single is subscribed,
        // because Single.just takes a value that has already been computed.
        return sessionStore.current.userId?.let {
            Single.just(
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).readRecents(it)
                    .let {
                        if (it.size > MAX_DISPLAY) it.subList(0, MAX_DISPLAY) else it
                    }
            )
        } ?: Single.just(emptyList())
    }

    fun SharedPreferences.readRecents(userId: String): MutableList<String> {
        // Blank pieces are dropped, so a user with no stored entry gets an empty list.
        return (getString(userId, "") ?: "").split(SEPARATOR).filterNot { it.isBlank() }.toMutableList()
    }

    fun addRecentSearch(
        context: Context,
        query: String,
    ) {
        // Stripping the separator keeps one query from splitting into several entries, so "ab|c "
        // is stored as "abc".
        val normalizedQuery =
            query.replace(SEPARATOR, "").trim()
        // Queries shorter than 3 characters after cleaning are ignored.
        if (normalizedQuery.length < MIN_QUERY_LENGTH) return

        sessionStore.current.userId?.let { userId ->
            val worker = schedulers.bg3().createWorker()
            worker.schedule {
                val sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                val recents =
                    sp.readRecents(userId).apply {
                        // A repeated query is moved to the front: [a, b, c] plus c gives [c, a,
                        // b].
                        remove(normalizedQuery)
                        add(0, normalizedQuery)
                    }.let { if (it.size > MAX_STORED) it.subList(0, MAX_STORED) else it }
                sp.edit { putString(userId, recents.joinToString(SEPARATOR)) }
                // The worker is disposed once its single write is done.
                worker.dispose()
            }
        }
    }

    private companion object {

        private const val PREF_NAME = "recent_search"

        private const val MAX_STORED = 10

        private const val MAX_DISPLAY = 4

        private const val SEPARATOR = "|"

        private const val MIN_QUERY_LENGTH = 3
    }
}
