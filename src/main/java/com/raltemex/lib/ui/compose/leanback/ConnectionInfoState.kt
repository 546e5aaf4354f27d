/*
 * Holds optional connection type info, reports whether the connection is metered, and compares
 * states by that info alone.
 */
package com.raltemex.lib.ui.compose.leanback

import com.raltemex.lib.info.ConnectionTypeInfo

class ConnectionInfoState(
    val connectionTypeInfo: ConnectionTypeInfo? = null,
) {

    /**
     * Null info counts as not metered.
     */
    val isMetered
        get() = connectionTypeInfo?.isMetered ?: false

    /**
     * Equality and hashCode use only connectionTypeInfo, so two states with equal info are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionInfoState) return false

        if (connectionTypeInfo != other.connectionTypeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return connectionTypeInfo?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ConnectionInfo(connectionTypeInfo=$connectionTypeInfo)"
    }
}
