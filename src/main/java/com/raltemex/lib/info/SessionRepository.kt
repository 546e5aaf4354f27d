package com.raltemex.lib.info

/**
 * Holds one user session: replace overwrites it entirely.
 */
interface SessionRepository {

    /**
     * Replace current user session with given one.
     * @param userSession new user session
     */
    fun replace(userSession: UserSession): UserSession

    /**
     * Get stored user session or null when nothing is stored
     */
    fun select(): UserSession?
}
