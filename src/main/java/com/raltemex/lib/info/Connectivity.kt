/*
 * Lists four coarse states: unknown, offline, Wi-Fi and cellular.
 */
package com.raltemex.lib.info

enum class Connectivity {
    UNKNOWN,
    OFFLINE,
    WIFI,
    CELLULAR;
}
