/*
 * The two modes the profile screen switches between; SELECT is the default.
 */
package com.raltemex.app.feature.profile.management

enum class ProfileManagementMode {

    SELECT,
    MANAGE
}
