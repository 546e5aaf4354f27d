/*
 * Enumerates wifi and cellular networks, each mapped to a lowercase string value.
 */
package com.raltemex.lib.singleplayer.entity

enum class NetworkType(val value: String) {
    WIFI("wifi"), CELLULAR("cellular")
}
