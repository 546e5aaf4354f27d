/*
 * Pairs a profile with the profiles whose parent_user_id matches its user_id, which Room fills
 * through the Relation when a query returns this type. equals compares the parent profile and then
 * the sub-profile lists element by element in list order.
 */
package com.raltemex.lib.database.userProfile

import androidx.room.Embedded
import androidx.room.Relation

class UserProfileWithSubProfiles(
    @Embedded val currentUserProfile: UserProfile,
    @Relation(
        parentColumn = "user_id",
        entityColumn = "parent_user_id"
    )
    val subProfiles: List<UserProfile>
) {

    /**
     * Returns a string containing a concise, human-readable description of this object.
     *
     * @return A printable representation of this object.
     */
    override fun toString(): String =
        "UserProfileWithSubProfiles(currentUserProfile=$currentUserProfile, subProfiles=$subProfiles)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileWithSubProfiles) return false

        if (currentUserProfile != other.currentUserProfile) return false
        if (subProfiles != other.subProfiles) return false

        return true
    }

    /**
     * Matches equals: the list hash depends on element order, so the same sub-profiles returned in
     * another order hash differently.
     */
    override fun hashCode(): Int {
        var result = currentUserProfile.hashCode()
        result = 31 * result + subProfiles.hashCode()
        return result
    }
}
