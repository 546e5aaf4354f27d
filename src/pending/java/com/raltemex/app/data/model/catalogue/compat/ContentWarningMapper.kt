/*
 * Maps g and ContentWarning both ways, carrying the link from a() and the timeout from b();
 * defineTo passes them to g's constructor in that same order.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.ContentWarning
import com.raltemex.lib.repository.network.entity.a.g
import com.raltemex.lib.utils.mapping.Mapper

class ContentWarningMapper : Mapper<g, ContentWarning>() {
    override fun defineFrom(item: g): ContentWarning {
        val warning = ContentWarning()
        warning.setLink(item.a())
        warning.setTimeout(item.b())
        return warning
    }

    override fun defineTo(item: ContentWarning): g =
        g(item.link, item.timeout)
}
