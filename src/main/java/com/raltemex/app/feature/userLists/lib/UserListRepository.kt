/*
 * Keeps the stored user list entries in step with server pages and exposes them as streams for the
 * session's user. Writes go through mergeEntries. It maps each incoming page entry to a database
 * entity and keeps the locally saved progress whenever the stored row's updatedAt is not older.
 * saveEntryIfNewer applies a stricter timestamp rule to a single entry. Reads either query the DAO
 * once for the current user, or re-subscribe to DAO streams whenever the session's user id
 * changes.
 */
package com.raltemex.app.feature.userLists.lib

import com.raltemex.app.feature.userLists.lib.pojo.UserlistEntry
import com.raltemex.app.feature.userLists.lib.pojo.internal.UserlistPage
import com.raltemex.app.feature.userLists.lib.pojo.internal.mapper.UserlistEntryMapper
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.userlist.UserListEntryEntity
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable

class UserListRepository(
    private val userlistEntryMapper: UserlistEntryMapper,
    private val userSessionStore: UserSessionStore,
    private val showmaxDatabase: ShowmaxDatabase,
    private val schedulers: AppSchedulers
) {

    /** Inserts entries, merged with the stored ones */
    fun insertEntries(userlists: List<UserlistPage>, userListTitle: UserListTitle) {
        val dao = showmaxDatabase.userListDao()

        val entries = mergeEntries(userlists, userListTitle)
        // Skips the DAO call when nothing was merged, so an empty server response leaves the
        // stored rows untouched, unlike replaceEntries.
        if (entries.isNotEmpty()) {
            dao.insert(entries)
        }
    }

    /** Replaces the current user's entries of the list with the merged ones */
    fun replaceEntries(userlists: List<UserlistPage>, userListTitle: UserListTitle) {
        val userId = userSessionStore.current.userId ?: ""
        val dao = showmaxDatabase.userListDao()

        val entries = mergeEntries(userlists, userListTitle)
        // An empty merge clears the rows stored for this list, as the server's list is empty.
        dao.replaceEntries(userId, userListTitle.pathPart, entries)
    }

    /** Saves the entry to the database if there is no previous entry or if the new entry is newer. */
    fun saveEntryIfNewer(
        entry: UserlistEntry,
        userListTitle: UserListTitle
    ) {
        val dao = showmaxDatabase.userListDao()
        // The lookup is keyed on the entry's own userId rather than the session's, together with
        // the list's pathPart and the asset id.
        val oldEntry = dao.getEntryForAsset(entry.userId, userListTitle.pathPart, entry.assetId)

        // Insert/update entry to the database only if there is no old entry or if the old updatedAt is older
        if (oldEntry == null || entry.updatedAt > oldEntry.updatedAt) {
            // Example: a stored updatedAt of 10:00 and an incoming one of 10:00 cause no write,
            // because equal timestamps fail the strict comparison.
            dao.insertEntry(userlistEntryMapper.toDatabase(entry, userListTitle))
        }
    }

    /**
     * Returns one entity per entry across all pages, in page order, each compared with the stored
     * row of the same asset id.
     */
    private fun mergeEntries(
        userlists: List<UserlistPage>,
        userListTitle: UserListTitle
    ): MutableList<UserListEntryEntity> {
        val dao = showmaxDatabase.userListDao()
        val entities = mutableListOf<UserListEntryEntity>()

        // Stored rows are read once before the loop, so entries are compared against the state
        // before this merge, not against entities built earlier in it.
        val previousEntries = dao.getEntries(
            userId = userSessionStore.current.userId ?: "",
            userlistSlug = userListTitle.pathPart
        )

        userlists.forEach { page ->
            entities += page.entries.map { entry ->
                val entity = userlistEntryMapper.toDatabase(entry, page.title)
                // The first stored row with a matching assetId is used, and each entry scans the
                // whole stored list.
                val previousEntry = previousEntries.find { it.assetId == entity.assetId }

                previousEntry?.let {
                    // Example: a stored row at 12:00 with progress 300 and a remote row at 11:00
                    // with progress 100 give an entity with 300 and the stored percent. Only the
                    // two progress fields are kept, and the rest comes from remote.
                    if (it.updatedAt >= entity.updatedAt) {
                        // The saved entry is not older, we should keep its progress and not sync with remote.
                        entity.copy(
                            progress = it.progress,
                            progressPercent = it.progressPercent
                        )
                    } else {
                        // We can sync with remote.
                        entity
                    }
                } ?: entity
            }
        }
        return entities
    }

    /**
     * Deletes only the session user's row for this asset in this list.
     */
    fun removeAssetFromList(assetId: String, userListTitle: UserListTitle) {
        showmaxDatabase.userListDao()
            .deleteEntryForAsset(
                userId = userSessionStore.current.userId ?: "",
                userlistSlug = userListTitle.pathPart,
                assetId = assetId
            )
    }

    fun observeAssetInUserList(userListTitle: UserListTitle, assetId: String): Flowable<Boolean> {
        // distinctUntilChanged drops repeats of the same user id, and switchMap then drops the
        // previous user's count stream. A count above zero means the asset is listed, and repeated
        // true or false values are suppressed.
        return userSessionStore.onChangeStartWithCurrent().observeOn(schedulers.sharedBg())
            .map { session -> session.userId ?: "" }
            .distinctUntilChanged()
            .switchMap { userId ->
                showmaxDatabase.userListDao().observeAssetEntryCount(
                    userId = userId,
                    userlistSlug = userListTitle.pathPart,
                    assetId = assetId
                )
                    .observeOn(schedulers.sharedBg())
                    .map { count ->
                        count > 0
                    }
                    .distinctUntilChanged()
            }
    }

    fun observeEntries(
        userListTitle: UserListTitle
    ): Flowable<List<UserlistEntry>> {
        // distinctUntilChanged runs before mapping, so an identical list of entities is not mapped
        // again.
        return userSessionStore
            .onChangeStartWithCurrent()
            .observeOn(schedulers.sharedBg())
            .map { session -> session.userId ?: "" }
            .distinctUntilChanged()
            .switchMap { userId ->
                showmaxDatabase.userListDao()
                    .observeEntries(userId, userListTitle.pathPart)
                    .observeOn(schedulers.sharedBg())
                    .distinctUntilChanged()
                    .map { entries -> entries.map { userlistEntryMapper.toItem(it) } }
            }
    }

    fun observeEntityRows(
        userListTitle: UserListTitle,
        assetId: String
    ): Flowable<List<UserListEntryEntity>> {
        val dao = showmaxDatabase.userListDao()
        // The user id is read once at call time, so this stream does not follow later session
        // changes.
        val userId = userSessionStore.current.userId ?: ""

        return dao.findEntriesForAsset(userId, userListTitle.pathPart, assetId)
    }

    fun findEntry(userListTitle: UserListTitle, assetId: String): UserlistEntry? {
        val dao = showmaxDatabase.userListDao()
        val userId = userSessionStore.current.userId ?: ""

        // Returns null when no stored row matches, and otherwise maps the row to the domain entry.
        return dao.getEntryForAsset(userId, userListTitle.pathPart, assetId)?.let(userlistEntryMapper::toItem)
    }
}
