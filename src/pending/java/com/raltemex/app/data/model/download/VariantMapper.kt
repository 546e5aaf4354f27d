/*
 * Copies download variant fields (packaging task id, encoding package, size, title, url and pssh)
 * between VariantEntity and the app's Variant in both directions.
 */
package com.raltemex.app.data.model.download

import com.raltemex.lib.repository.network.entity.download.VariantEntity
import com.raltemex.lib.utils.mapping.Mapper

class VariantMapper : Mapper<VariantEntity, Variant>() {
    /**
     * Builds a fresh Variant and sets each property inside apply, which returns that same
     * configured object.
     */
    override fun defineFrom(item: VariantEntity):Variant = Variant().apply {
            packagingTaskId = item.packagingTaskId
            encodingPackage = item.encodingPackage
            size            = item.size
            title           = item.title
            url             = item.url
            pssh            = item.pssh
        }

    /**
     * Named arguments keep this call correct even if VariantEntity's parameter order changes.
     */
    override fun defineTo(item: Variant) =
        VariantEntity(
            packagingTaskId = item.packagingTaskId,
            encodingPackage = item.encodingPackage,
            size = item.size,
            title = item.title,
            url = item.url,
            pssh = item.pssh)
}
