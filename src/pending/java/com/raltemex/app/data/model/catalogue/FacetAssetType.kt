/*
 * Wraps an asset-type facet, using the name as the UI label and the optional id as its value.
 */
package com.raltemex.app.data.model.catalogue

import com.raltemex.app.feature.d.a.b

data class FacetAssetType(val name: String, val id: String? = null) : b {
    override fun getUIName(): String = name

    override fun getValue(): String? = id

    override fun getType() = b.a_2.ASSET_TYPE
}
