package com.raltemex.lib.pojo.catalogue

/**
 * Ids of assets, in the order the API lists them (read by [AssetIdsDeserializer]).
 */
data class AssetIds(val ids: List<String>)
