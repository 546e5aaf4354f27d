/*
 * On/off test enabled only when its current value equals the inherited ENABLED string "enabled".
 */
package com.raltemex.lib.analytics.governor

class BackupStreamTest : AbTest() {
    override val isEnabled: Boolean
        get() = currentValue == ENABLED

    companion object {
        const val KEY = "t87492_backup_stream"
    }

    override val key: String
        get() = KEY
}
