package com.raltemex.lib.database.userlist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Flowable

/**
 * All queries filter by user_id and userlist_slug. Because the primary key is (user_id, asset_id,
 * userlist_slug), the per-asset queries match at most one row. So observeAssetEntryCount emits
 * only 0 or 1, and insertEntry replaces any existing entry for the same asset. getEntryForAsset
 * returns null when no row matches.
 */
@Dao
interface UserListEntryDao {

    /**
     * Replace userlist with new given entries.
     *
     * @param userlistSlug Userlist slug
     * @param userId User ID
     * @param entries List of userlist entries
     */
    @Transaction
    fun replaceEntries(userId: String, userlistSlug: String, entries: List<UserListEntryEntity>) {
        // Clearing first, inside the same transaction, drops entries that are absent from the new
        // list; REPLACE alone would keep them. Only rows for this userId and slug are cleared, and
        // an empty entries list leaves that userlist empty.
        deleteListEntries(userId, userlistSlug)
        // Entries are inserted as given, so each row's own user and slug fields decide where it
        // lands, not the method's arguments.
        insert(entries)
    }

    /**
     * Delete all userlist entries for user
     *
     * @param userlistSlug Userlist slug
     * @param userId User ID
     */
    @Query("DELETE FROM user_list_entries WHERE user_id = :userId AND userlist_slug = :userlistSlug")
    fun deleteListEntries(userId: String, userlistSlug: String)

    /**
     * Get userlist entries for user. Ignores the changes in the database - use the [observeEntries] instead;
     *
     * @param userlistSlug Userlist slug
     * @param userId User ID
     * @return List of userlist entries
     */
    @Query("SELECT * FROM user_list_entries WHERE user_id = :userId AND userlist_slug = :userlistSlug")
    fun getEntries(userId: String, userlistSlug: String): List<UserListEntryEntity>

    /**
     * Observe userlist entries for user.
     *
     * @param userlistSlug Userlist slug
     * @param userId User ID
     * @return List of userlist entries
     */
    @Query("SELECT * FROM user_list_entries WHERE user_id = :userId AND userlist_slug = :userlistSlug")
    fun observeEntries(userId: String, userlistSlug: String): Flowable<List<UserListEntryEntity>>

    /**
     * Insert userlist entries, replacing conflicting ones.
     *
     * @param entries List of userlist entries
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entries: List<UserListEntryEntity>)

    /**
     * Insert entry into user list
     *
     * @param entry User list entry
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntry(entry: UserListEntryEntity)

    /**
     * Get userlist entry for asset.
     *
     * @param userlistSlug Userlist slug
     * @param userId User ID
     * @param assetId Asset id
     * @return Userlist entry for asset
     */
    @Query("SELECT * FROM user_list_entries WHERE user_id = :userId AND userlist_slug = :userlistSlug AND asset_id = :assetId")
    fun getEntryForAsset(userId: String, userlistSlug: String, assetId: String): UserListEntryEntity?

    /**
     * Observes entries for asset in given userlist. There can be at most 1 entry or no entry at all.
     *
     * @param userId User ID
     * @param userlistSlug User list
     * @param assetId External asset ID
     * @return Async data with the entries for the asset
     */
    @Query("SELECT * FROM user_list_entries WHERE user_id = :userId AND userlist_slug = :userlistSlug AND asset_id = :assetId")
    fun findEntriesForAsset(userId: String, userlistSlug: String, assetId: String): Flowable<List<UserListEntryEntity>>

    /**
     * Observes asset existence in given userlist.
     *
     * @param userId User ID
     * @param userlistSlug User list
     * @param assetId External asset ID
     * @return Async data with count of entries for assets
     */
    @Query("SELECT COUNT(asset_id) FROM user_list_entries WHERE user_id = :userId AND userlist_slug = :userlistSlug AND asset_id = :assetId")
    fun observeAssetEntryCount(userId: String, userlistSlug: String, assetId: String): Flowable<Int>

    /**
     * Delete all userlist entries for assetId
     *
     * @param userlistSlug Userlist slug
     * @param userId User ID
     * @param assetId Asset ID
     */
    @Query("DELETE FROM user_list_entries WHERE user_id = :userId AND userlist_slug = :userlistSlug AND asset_id = :assetId")
    fun deleteEntryForAsset(userId: String, userlistSlug: String, assetId: String)
}
