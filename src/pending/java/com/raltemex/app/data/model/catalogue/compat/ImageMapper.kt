/*
 * Maps k and Image both ways field by field. The constructor arguments in defineTo follow the
 * accessor order a() to f(): id, link, type, orientation, language and backgroundColor.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Image
import com.raltemex.lib.repository.network.entity.a.k
import com.raltemex.lib.utils.mapping.Mapper

class ImageMapper : Mapper<k, Image>() {
    override fun defineFrom(item: k) =
        Image().setId(item.a()).setLink(item.b()).setType(item.c()).setOrientation(item.d()).setLanguage(item.e())
            .setBackgroundColor(item.f())

    override fun defineTo(item: Image) =
        k(item.id, item.link, item.type,
            item.orientation, item.language,
            item.backgroundColor)
}
