/*
 * Placement kinds, each paired with the string value that identifies it.
 */
package com.raltemex.lib.pojo

enum class PlacementType(val value: String) {
    ASSET_DETAIL("asset-detail"),
    PLAYER_PROMO("player-promo");
}
