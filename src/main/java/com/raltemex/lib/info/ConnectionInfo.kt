/*
 * An immutable snapshot of the connection type and upstream and downstream bandwidth, which
 * default to UNKNOWN and -1.
 */
package com.raltemex.lib.info

data class ConnectionInfo(
    val connectionType: ConnectionType = ConnectionType.UNKNOWN,
    val linkUpstreamBandwidthKbps: Int = -1,
    val linkDownstreamBandwidthKbps: Int = -1
) {
    @JvmName("connectionTypeOf")
    fun getConnectionType(): ConnectionType = connectionType
}
