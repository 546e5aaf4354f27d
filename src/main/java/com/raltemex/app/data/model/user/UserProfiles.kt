package com.raltemex.app.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * Domain object for list of user profiles.
 */
open class UserProfiles {

    /**
     * Count of user profiles.
     */
    @SerializedName("count")
    var count: Int? = null

    /**
     * List of user profiles.
     */
    @SerializedName("sudo_set")
    var subProfiles: List<UserProfile> = emptyList()
}
