/*
 * Policy is 0 when cellular downloads are enabled and 1 otherwise, read on each access.
 */
package com.raltemex.lib.info

class NetworkInfoImpl(
    private val settingsHelper: SettingsHelper
) : NetworkInfo() {

    override val policy: Int
        get() = if (settingsHelper.downloadsEnabledOnCellular) 0 else 1
}
