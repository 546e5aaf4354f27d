/*
 * Maps a session to its user ID, using empty text for null.
 */
package com.raltemex.lib.singleplayer.plugin.user

import com.raltemex.lib.pojo.usersession.UserSession

object UserIdMapper : (UserSession) -> String {

    override fun invoke(userSession: UserSession): String = userSession.userId.orEmpty()
}
