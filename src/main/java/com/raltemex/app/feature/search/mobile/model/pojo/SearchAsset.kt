package com.raltemex.app.feature.search.mobile.model.pojo

import com.raltemex.lib.pojo.catalogue.AssetNetwork

/** One asset found by a search. */
data class SearchAsset(val asset: AssetNetwork)
