/*
 * Takes app id and version from callers, while API version and tier are fixed.
 */
package com.raltemex.lib.info

class EnvironmentInfoImpl(
    override val appId: String,
    override val appVersion: String
) : EnvironmentInfo() {
    override val apiVersion: String = "v154.6"
    override val tier: String = "com"
}
