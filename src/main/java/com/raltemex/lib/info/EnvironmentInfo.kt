package com.raltemex.lib.info

/**
 * Holder for environment information.
 */
abstract class EnvironmentInfo internal constructor() {
    /**
     * The current API version
     *
     * @return api version
     */
    abstract val apiVersion: String

    /**
     * The current app id
     *
     * @return app id
     */
    abstract val appId: String

    /**
     * The current app version
     *
     * @return app version
     */
    abstract val appVersion: String

    /**
     * The current app tier
     *
     * @return app tier
     */
    abstract val tier: String
}
