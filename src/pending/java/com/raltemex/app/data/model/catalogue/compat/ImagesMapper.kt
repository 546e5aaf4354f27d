/*
 * Maps l and Images both ways. Main is a(), homepage is b() and icon is c(), so defineTo passes
 * main first even though defineFrom sets it last.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Images
import com.raltemex.lib.repository.network.entity.a.l
import com.raltemex.lib.utils.mapping.Mapper

class ImagesMapper : Mapper<l, Images>() {
    override fun defineFrom(item: l): Images =
        Images()
            .setHomepage(item.b())
            .setIcon(item.c())
            .setMain(item.a())

    override fun defineTo(item: Images) =
        l(item.main, item.homepage, item.icon)
}
