/*
 * Gives each local download still needing it a master user id, taken from the current session.
 * Each download gets the session's master id when its user id matches the signed-in profile or one
 * of its sub-profiles, and a fixed placeholder otherwise. If the list is empty, or the session,
 * master id or stored profile is missing, it returns without writing anything. The query is run
 * again on the next call. As an action it runs the migration and then stops the chain.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.userProfile.UserProfileWithSubProfiles
import com.raltemex.lib.download.room.DownloadsDatabase
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger

/**
 * Migrate all local download to unique user identifier.
 */
class MigrateMasterUserId(
    private val downloadsDatabase: DownloadsDatabase,
    private val showmaxDatabase: ShowmaxDatabase,
    private val userSessionStore: UserSessionStore,
    private val logger: AppLogger
) : ParametrizedAction() {

    fun migrate() {
        // The DAO query picks which rows still need the migration, and this method handles only
        // those rows.
        val toMigrate = downloadsDatabase.localDownloadDao().selectAllForMasterIdMigration()
        // skip if all items are migrated
        if (toMigrate.isEmpty()) {
            return
        }

        val session = userSessionStore.current

        // Needs both an access token and a user id, because the user id is the key for the profile
        // lookup below.
        if (session.hasNoAccessToken() || session.userId == null) {
            logger.debug("cannot do migration because the user is anonymous")
            return
        }

        val masterId: String? = session.masterId
        if (masterId == null) {
            logger.warn("cannot do migration because the master id is null")
            return
        }

        val userResponse: UserProfileWithSubProfiles? =
            showmaxDatabase.userProfileDao().getWithSubProfiles(session.userId!!)
        if (userResponse == null) {
            logger.debug("cannot find user ${session.userId} in the database")
            return
        }

        // Adds the current profile to the list of sub-profiles, so downloads made under the main
        // profile also match.
        val users = userResponse.subProfiles + userResponse.currentUserProfile
        for (item in toMigrate) {
            logger.debug("migrating ${item.id} with master user id")
            // Each download is matched by its own user id. A download made under any profile of
            // this account gets the session's master id, not a per-profile value.
            val user = users.firstOrNull { it.userId == item.userId }
            if (user != null) {
                downloadsDatabase.localDownloadDao()
                    .updateUserMasterId(item.id, masterId)
            } else {
                logger.warn("cannot found the master id for ${item.id} in ${item.localState} - ${item.userId}")
                // A download whose user id fits none of the profiles still gets written, with this
                // placeholder. For example, two items where only one user id matches give one real
                // master id and one placeholder.
                downloadsDatabase.localDownloadDao()
                    .updateUserMasterId(item.id, "unknown_master_user_id")
            }
        }
    }

    override fun perform(actionParams: Params): Action {
        migrate()
        // Returns TERMINATE whether or not the migration wrote anything.
        return Action.TERMINATE
    }
}
