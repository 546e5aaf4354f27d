package com.raltemex.lib.database.userProfile

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Flowable

@Dao
interface UserProfileDao {

    /**
     * Observes Room's invalidation tracker on the `user_profile` table and loads a user profile with all its sub-profiles
     * related by [foreign key][ForeignKey] `user_id = :userId` and re-emits its contents when data changes.
     *
     * @param userId User profile ID.
     * @return Parent user profile and its sub-profiles or an empty list.
     *
     */
    @Transaction
    @Query("SELECT * FROM user_profile WHERE user_id = :userId LIMIT 1")
    fun findWithSubProfiles(
        userId: String
    ): Flowable<List<UserProfileWithSubProfiles>>

    /**
     * Loads a user profile with all its sub-profiles related by [foreign key][ForeignKey] `user_id = :userId`.
     *
     * @param userId User profile ID.
     * @return Parent user profile and its sub-profiles.
     *
     */
    @Transaction
    @Query("SELECT * FROM user_profile WHERE user_id = :userId")
    fun getWithSubProfiles(userId: String): UserProfileWithSubProfiles

    /**
     * Inserts a user profile and its sub-profiles into the `user_profile` table.
     * Any overlapping items are replaced in case new profile(s) contain a duplicate.
     *
     * @param userProfile Parent user profile.
     * @param subProfiles List of parent profile's sub-profiles.
     *
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfiles(userProfile: UserProfile, subProfiles: List<UserProfile>)

    /**
     * Same as [insertProfiles] except a transaction is started and the current profile is deleted before re-insertion.
     */
    @Transaction
    fun replaceWithSubProfiles(userProfile: UserProfileWithSubProfiles) {
        // Deleting the parent first lets the CASCADE foreign key remove its stored sub-profiles,
        // so sub-profiles missing from the new list do not survive.
        deleteProfile(userProfile.currentUserProfile)
        // REPLACE overwrites rows with the same user_id that still exist, for example a
        // sub-profile stored under a different parent.
        insertProfiles(userProfile.currentUserProfile, userProfile.subProfiles)
    }

    /**
     * Deletes a [UserProfile] from the `user_profile` table.
     *
     * @param userProfile the user profile to be deleted
     */
    @Delete
    fun deleteProfile(userProfile: UserProfile)
}
