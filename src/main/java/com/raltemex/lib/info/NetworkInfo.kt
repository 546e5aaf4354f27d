package com.raltemex.lib.info

/**
 * Provider of network info.
 */
abstract class NetworkInfo {

    /**
     * Integer code of the network usage policy for downloads.
     */
    abstract val policy: Int
}
