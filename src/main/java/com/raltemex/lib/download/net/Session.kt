package com.raltemex.lib.download.net

/**
 * Model class containing information about current session, which consists of authentication and
 * other session scoped information.
 */
public sealed class Session(
    /**
     * User id of the session.
     */
    private val userId: String = "no-id"
) {

    /**
     * Returns session specific user id.
     */
    public open fun userId(): String {
        // Anonymous gets the default "no-id", so callers never see null here.
        return userId
    }

    /**
     * Class representing authenticated session.
     * Carries user id
     */
    public class Authenticated(userId: String) : Session(userId)

    /**
     * Class representing anonymous session.
     * Session without any user related data.
     */
    public object Anonymous : Session()
}
