/*
 * Maps e and Cast both ways, carrying only the name, which is read from a() and passed back as e's
 * sole constructor argument.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Cast
import com.raltemex.lib.repository.network.entity.a.e
import com.raltemex.lib.utils.mapping.Mapper

class CastMapper : Mapper<e, Cast>() {
    override fun defineFrom(item: e) =
        Cast().setName(item.a())

    override fun defineTo(item: Cast) =
        e(item.name)
}
